/*
 * Holds the add-expense form: the participant lists, title, description, amount, date, payer, and
 * the expense and settlement it works on. The amount and payer setters notify data binding and set
 * the change flag only in edit mode. The recalculation flag's setter notifies without touching
 * that flag. calculateAmountPerUser splits the entered amount evenly across the checked
 * participants.
 */
package pl.dormevia.settlements.feature.addexpense

import androidx.databinding.ObservableArrayList
import java.util.Date
import java.util.GregorianCalendar
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.util.TextUtils
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.settlement.Settlement

/**
 * Every field has a default, so an empty state can be built with no arguments, and the underscored
 * fields are reached through the properties below.
 */
data class AddExpenseState(
    var _oldExpenseParticipants: ObservableArrayList<ExpenseParticipant> = ObservableArrayList(),
    var _availableParticipants: ObservableArrayList<ExpenseParticipant> = ObservableArrayList(),
    var _checkedExpenseParticipants: ObservableArrayList<ExpenseParticipant> = ObservableArrayList(),
    var _title: String = "",
    var _description: String? = null,
    var _amount: String = "",
    var pendingAmount: Float = -1f,
    var _amountPerUser: Float = 0f,
    var _date: Date? = GregorianCalendar().time,
    var _paidByParticipant: Participant = Participant(),
    var _recalculateOrderAmountCalled: Boolean = false,
    var expenseToEdit: Expense? = null,
    var parentSettlement: Settlement = Settlement()
) : CommonState() {

    var amount: String
        get() = _amount
        set(amount) {
            // Copies isInEditMode, so an amount change counts as a change only in edit mode, and
            // outside it this sets the flag back to false.
            hasChangeOccurred = isInEditMode
            _amount = amount
            // data-binding property ids
            notifyPropertyChanged(5)
            // Two ids are notified, so bindings on either one refresh after an amount change.
            notifyPropertyChanged(6)
        }

    var paidByParticipant: Participant
        get() = _paidByParticipant
        set(paidByParticipant) {
            hasChangeOccurred = isInEditMode
            _paidByParticipant = paidByParticipant
            notifyPropertyChanged(56)
        }

    var recalculateOrderAmountCalled: Boolean
        get() = _recalculateOrderAmountCalled
        set(recalculateOrderAmountCalled) {
            // Unlike the amount and payer setters, this one leaves hasChangeOccurred alone.
            _recalculateOrderAmountCalled = recalculateOrderAmountCalled
            notifyPropertyChanged(63)
        }

    // The view model, activity and layouts read the other fields under these names.
    var title: String
        get() = _title
        set(value) { _title = value }
    var description: String?
        get() = _description
        set(value) { _description = value }
    var date: Date?
        get() = _date
        set(value) { _date = value }
    val availableParticipants: ObservableArrayList<ExpenseParticipant>
        get() = _availableParticipants
    val checkedExpenseParticipants: ObservableArrayList<ExpenseParticipant>
        get() = _checkedExpenseParticipants
    val oldExpenseParticipants: ObservableArrayList<ExpenseParticipant>
        get() = _oldExpenseParticipants
    val payer: Participant
        get() = _paidByParticipant
    val settlement: Settlement
        get() = parentSettlement
    val expense: Expense?
        get() = expenseToEdit

    fun calculateAmountPerUser(): Float {
        return if (_amount.isNotBlank()) {
            with(TextUtils) {
                // The text is read with TextUtils.numberFormat, the same formatter used below to
                // round the result.
                val amountValue = numberFormat.parse(_amount).toDouble()
                val amountPerUserValue = amountValue / _checkedExpenseParticipants.size
                // Formatting and reparsing rounds the share to the digits numberFormat prints: for
                // example, 10 split across 3 checked participants gives 3.333…, which comes back
                // cut to that precision.
                numberFormat.parse(numberFormat.format(amountPerUserValue)).toFloat()
            }
        } else {
            // A blank amount yields 0 without touching numberFormat or the participant count.
            0f
        }
    }

}
