package e.a.a.withdraw

import android.view.View
import android.widget.AdapterView

class DonationSpinnerListener(val viewModel: WithdrawalViewModel) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        viewModel.selectedIndex = position
        // The last option is the custom amount. It shows the input field and clears old input
        // instead of copying the label.
        if (position == viewModel.options.size - 1) {
            viewModel.isCustomVisible.set(true)
            viewModel.amountInput.set("")
        } else {
            viewModel.isCustomVisible.set(false)
            viewModel.selectedValue.set(viewModel.options[position])
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
