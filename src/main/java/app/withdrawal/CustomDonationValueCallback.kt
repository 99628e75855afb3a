/*
 * Recomputes the donation amount from the custom donation text each time that text changes, but
 * only while the custom value field is visible.
 */
package app.withdrawal

import androidx.databinding.Observable
import app.ui.helpers.ViewHelpers

class CustomDonationValueCallback : Observable.OnPropertyChangedCallback {
    private val viewModel: WithdrawalViewModel

    constructor(viewModel: WithdrawalViewModel) : super() {
        this.viewModel = viewModel
    }

    @Override
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        if (viewModel.isCustomValueVisible.get()) {
            val input: String = ViewHelpers.getNonNull(viewModel.customDonationValue)
            WithdrawalViewModel.applyDonationAmount(this.viewModel, input)
        }
    }
}
