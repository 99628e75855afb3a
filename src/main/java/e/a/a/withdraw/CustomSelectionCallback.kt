/*
 * An unchecked agreement always disables custom input. A checked one enables it only when the
 * spinner sits on the last item, the custom entry; otherwise nothing changes.
 */
package e.a.a.withdraw

import androidx.databinding.Observable

class CustomSelectionCallback(val viewModel: WithdrawalViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (!viewModel.agreementChecked.get()) {
            viewModel.customDonationInputEnabled.set(false)
        } else if (viewModel.selectedIndex == viewModel.donationItems.size - 1) {
            viewModel.customDonationInputEnabled.set(true)
        }
    }
}
