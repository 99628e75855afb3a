/*
 * Turns a spinner selection into a donation amount and records the position that was picked.
 */
package app.withdrawal

import android.view.View
import android.widget.AdapterView

class DonationSpinnerListener : AdapterView.OnItemSelectedListener {
    private val viewModel: WithdrawalViewModel

    constructor(viewModel: WithdrawalViewModel) : super() {
        this.viewModel = viewModel
    }

    override fun onItemSelected(p: AdapterView<*>, v: View?, position: Int, id: Long) {
        viewModel.selectedIndex = position
        if (position == viewModel.donationLabels.size - 1) {
            viewModel.isCustomValueVisible.set(true)
            // Parsing an empty string fails, which resets the amount to 0.00 zł before the typed
            // text is cleared.
            WithdrawalViewModel.applyDonationAmount(viewModel, "")
            viewModel.customDonationValue.set("")
        } else {
            viewModel.isCustomValueVisible.set(false)
            // donationKeys holds no key for the custom item, so it is only read for the positions
            // before the last label.
            val key: String = viewModel.donationKeys.get(position)
            WithdrawalViewModel.applyDonationAmount(viewModel, key)
        }
    }

    @Override
    override fun onNothingSelected(p: AdapterView<*>) {
    }
}
