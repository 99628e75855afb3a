package e.a.a.withdraw

import app.util2.SortedMapUtils
import pl.dormevia.R
import pl.dormevia.api.model.withdrawal.DonationValues
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response

class DonationValuesListener<T>(val viewModel: WithdrawalViewModel) : DataSuccessListener<Response<Map<Int, DonationValues>>> {

    override fun onSuccess(response: Response<Map<Int, DonationValues>>) {
        response.data?.let {
            val amountMap = SortedMapUtils.sortDonationValuesByKey(it) as java.util.TreeMap
            // Picks the entry with the smallest key at or above the amount rounded up, e.g. 12.30
            // becomes 13. With no key that large, low is null and no options are offered.
            var low = amountMap?.ceilingEntry(Math.ceil(viewModel.amount!!.toDouble()).toInt())

            val entry = low?.value ?: return
            val isPercent = "percent".equals(entry.type, ignoreCase = true)
            viewModel.currencySymbol = if (isPercent) "%" else ""
            viewModel.customDonationHint.set(viewModel.getString(R.string.custom_donation_hint_template, if (isPercent) "%" else "zł"))
            // Counts option positions so that defaultPositionSpinner points at the default key's place in
            // the sorted list.
            var i = 0
            SortedMapUtils.sortNumericStringKeys(entry.values!!).forEach { (key, value) ->
                viewModel.donationItems.add(String.format("%s %s - %s", key, viewModel.currencySymbol, value))
                viewModel.donationKeys.add(key)
                if (key.equals(entry.default.toString())) {
                    viewModel.defaultPositionSpinner.set(i)
                }
                i++
            }

            // The custom-amount item always goes last. The other listeners treat the final index
            // as custom.
            viewModel.donationItems.add(viewModel.getString(R.string.custom_donation_spinner_item_template, if (isPercent) "%" else "zł"))
        }
    }
}
