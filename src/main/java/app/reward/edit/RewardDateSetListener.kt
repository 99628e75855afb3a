/*
 * Turns a date picked in the dialog into a Europe/Warsaw DateTime at 03:00, stores it on the edit
 * fragment, then has the fragment refresh its delivery date.
 */
package app.reward.edit

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class RewardDateSetListener(
        private val viewModel: RewardEditFragment
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker's month is zero-based
        viewModel.selectedDate = DateTime(year, month + 1, dayOfMonth, 3, 0,
                DateTimeZone.forID("Europe/Warsaw"))

        viewModel.updateDeliveryDate()
    }
}
