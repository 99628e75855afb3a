/*
 * While custom input is enabled, copies each change into selectedValue, so the typed amount
 * becomes the selection.
 */
package e.a.a.withdraw

import androidx.databinding.Observable

class AmountChangedCallback(val viewModel: WithdrawalViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (viewModel.customDonationInputEnabled.get()) {
            viewModel.selectedValue.set(viewModel.customDonationValue.get())
        }
    }
}
