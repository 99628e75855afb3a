package app.withdrawal

import app.util2.SortedMapUtils
import java.util.TreeMap
import kotlin.math.ceil
import pl.dormevia.R
import pl.dormevia.api.model.withdrawal.DonationValues
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response

/**
 * Fills the donation spinner from the server's threshold map and sets the currency symbol and the
 * hint for custom input.
 */
class DonationValuesListener<T : Any> : DataSuccessListener<Response<T>> {
    private val viewModel: WithdrawalViewModel

    constructor(viewModel: WithdrawalViewModel) : super() {
        this.viewModel = viewModel
    }

    @Override
    override fun onSuccess(result: Response<T>) {
        val response: Response<Map<Int, DonationValues>> =
            result as Response<Map<Int, DonationValues>>
        // Without data nothing is added, so the spinner stays empty and currencySymbol stays null.
        if (response.data != null) {
            val sortedValues: TreeMap<Int, DonationValues> =
                SortedMapUtils.sortDonationValuesByKey(response.data!!) as TreeMap<Int, DonationValues>

            // Find the smallest key that is greater than or equal to the base amount
            val key: Map.Entry<Int, DonationValues>? = sortedValues.ceilingEntry(
                ceil(viewModel.baseAmount.toDouble()).toInt()
            )

            // The base amount is rounded up before the lookup. With keys 100 and 500 and a base of
            // 100.01, the lookup uses 101 and picks 500. A base above the largest key has no entry,
            // and then no tip options are offered.
            val chosenDonationValues: DonationValues = key?.value ?: return


            val type: String? = chosenDonationValues.type
            // Only the exact type "percent" switches to percentage mode. Any other type, or null,
            // is treated as an amount.
            val currencySymbol: String = if ("percent" == type) "%" else "zł"
            viewModel.currencySymbol = currencySymbol
            viewModel.hintText.set(
                viewModel.getString(
                    R.string.custom_donation_hint_template,
                    currencySymbol
                )
            )
            val values: Map<String, String> = chosenDonationValues.values!!
            val sortedValuesByDonationValueDataKey: Map<String, String> =
                SortedMapUtils.sortNumericStringKeys(values)
            var index: Int = 0 // Index to explicitly track spinner position
            // Iterate the sorted values in key order
            for ((key1: String, value: String) in sortedValuesByDonationValueDataKey) {
                // Format and add items to the list in order
                val displayLabel: String = String.format(
                    "%s %s - %s",
                    key1,
                    currencySymbol,
                    value
                )
                // Labels and keys are appended in lockstep, so spinner position i maps to
                // donationKeys[i].
                viewModel.donationLabels.add(displayLabel)
                viewModel.donationKeys.add(key1)


                // Compare the actual key to the default key to find the index
                if (key1 == chosenDonationValues.default.toString()) {
                    viewModel.spinnerSelection.set(index)
                }
                index++ // Track the index for valid selections
            }
            // Add the custom item as the final entry
            val customLabel: String = viewModel.getString(
                R.string.custom_donation_spinner_item_template,
                currencySymbol
            )
            // The custom item has no matching key, so donationLabels is always one entry longer
            // than donationKeys.
            viewModel.donationLabels.add(customLabel)
        }
    }
}
