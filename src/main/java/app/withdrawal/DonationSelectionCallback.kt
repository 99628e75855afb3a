/*
 * Reacts to changes of the custom-value-enabled flag. Disabling it hides the custom value field.
 * Enabling it shows the field only when the last label is the selected one, and otherwise leaves
 * the field's visibility as it is.
 */
package app.withdrawal

import androidx.databinding.Observable

class DonationSelectionCallback : Observable.OnPropertyChangedCallback {
    private val viewModel: WithdrawalViewModel

    constructor(viewModel: WithdrawalViewModel) : super() {
        this.viewModel = viewModel
    }

    @Override
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (!viewModel.customValueEnabled.get()) {
            viewModel.isCustomValueVisible.set(false)
        } else  // Show the custom value only if the last (custom) item is selected
            if (viewModel.selectedIndex == viewModel.donationLabels.size - 1) {
                viewModel.isCustomValueVisible.set(true)
            }
    }
}
