/*
 * Applies a date chosen in a DatePickerDialog to the add-expense view model state and notifies its
 * observers.
 */
package app.addexpense

import android.app.DatePickerDialog
import android.widget.DatePicker

import java.util.Calendar

import pl.dormevia.settlements.feature.addexpense.AddExpenseActivity

class AddExpenseDateListener(val activity: AddExpenseActivity) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val viewModel = AddExpenseActivity.obtainViewModel(activity)
        val c = Calendar.getInstance()

        // Both Calendar and DatePicker count months from zero; time of day stays at the current
        // time.
        c.set(year, month, dayOfMonth)

        viewModel.state.value!!.apply {
            // in edit mode a date change counts as a change
            hasChangeOccurred = isInEditMode
            date = c.time
            notifyPropertyChanged(20)
        }
    }
}
