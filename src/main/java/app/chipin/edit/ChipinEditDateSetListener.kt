/*
 * Turns a date picked in the dialog into the chipin's new end date and refreshes the date label.
 */
package app.chipin.edit

import android.app.DatePickerDialog
import android.widget.DatePicker
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ChipinEditDateSetListener(private val viewModel: ChipinEditViewModel) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val warsaw = DateTimeZone.forID("Europe/Warsaw")
        // DatePicker months are zero-based while Joda's are one-based. For example, month index 2
        // and day 5 give 5 March at 03:00 Europe/Warsaw time.
        viewModel.endDate = DateTime(year, month + 1, dayOfMonth, 3, 0, warsaw)
        viewModel.updateDateText()
    }
}
