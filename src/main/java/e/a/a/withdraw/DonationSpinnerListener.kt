/*
 * Records each spinner position. The last item enables custom input, and any other item selects
 * its own label.
 */
package e.a.a.withdraw

import android.view.View
import android.widget.AdapterView

class DonationSpinnerListener(val viewModel: WithdrawalViewModel) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        viewModel.selectedIndex = position
        if (position == viewModel.donationItems.size - 1) {
            viewModel.customDonationInputEnabled.set(true)
            // If the field held text, clearing it fires AmountChangedCallback, which copies the
            // empty text into selectedValue.
            viewModel.customDonationValue.set("")
        } else {
            viewModel.customDonationInputEnabled.set(false)
            viewModel.selectedValue.set(viewModel.donationItems[position])
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
