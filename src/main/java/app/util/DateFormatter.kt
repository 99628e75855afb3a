/*
 * Formats a Date as year-month-day text in the default time zone, zero-padding month and day; a
 * null date gives an empty string.
 */
package app.util

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DateFormatter {
  companion object {

    init {
      Rfc3339DateJsonAdapter()
    }

    @JvmStatic
    fun formatDate(date: Date?): String {
      if (date != null) {
        val cal = GregorianCalendar()
        cal.time = date
        val year = cal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based
        val month = (cal.get(Calendar.MONTH) + 1).let { if (it < 10) "0$it" else "$it" }
        // Month index 0 becomes "01" and day 7 becomes "07"; values of 10 or more are not padded.
        val day = cal.get(Calendar.DAY_OF_MONTH).let { if (it < 10) "0$it" else "$it" }
        return "$year-$month-$day"
      }
      return ""
    }

  }

}
