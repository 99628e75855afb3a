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

    fun getAmount(): String = _amount

    fun setAmount(amount: String) {
        // Set to isInEditMode rather than true, so editing the amount while adding a new expense
        // clears the flag instead of raising it.
        hasChangeOccurred = isInEditMode
        _amount = amount
        // data-binding property ids
        notifyPropertyChanged(5)
        // An amount change notifies two bound properties, not just the amount itself.
        notifyPropertyChanged(6)
    }

    fun getPaidByParticipant() = _paidByParticipant

    fun setPaidByParticipant(paidByParticipant: Participant) {
        hasChangeOccurred = isInEditMode
        _paidByParticipant = paidByParticipant
        notifyPropertyChanged(56)
    }

    fun isRecalculateOrderAmountCalled() = _recalculateOrderAmountCalled

    fun setRecalculateOrderAmountCalled(recalculateOrderAmountCalled: Boolean) {
        _recalculateOrderAmountCalled = recalculateOrderAmountCalled
        notifyPropertyChanged(63)
    }

    /**
     * Returns 0 for a blank amount; otherwise splits the amount evenly over the checked
     * participants.
     */
    fun calculateAmountPerUser(): Float {
        return if (_amount.isNotBlank()) {
            with(TextUtils) {
                val amountValue = numberFormat.parse(_amount).toDouble()
                val amountPerUserValue = amountValue / _checkedExpenseParticipants.size
                // Formatting and reparsing rounds the share to numberFormat's precision; with two
                // fraction digits, 10 / 3 = 3.333… becomes 3.33.
                numberFormat.parse(numberFormat.format(amountPerUserValue)).toFloat()
            }
        } else {
            0f
        }
    }

}
