/*
 * Holds the data shown inside one settlement: the settlement itself, its expenses, the two debt
 * totals, the debt-summary participant lists, the related chip-in and the last chosen expense.
 * Reads and writes go through public properties over private backing fields. Only some setters
 * call notifyPropertyChanged with a numeric binding id, so bound views refresh for those changes
 * alone. equals, hashCode and toString cover every field, so two states compare by content.
 */
package pl.dormevia.settlements.feature.settlementinsides

import androidx.databinding.ObservableArrayList
import pl.dormevia.core.base.CommonState
import pl.dormevia.settlements.data.model.SettlementChipinResponse
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.model.expense.ExpenseBase
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant
import pl.dormevia.settlements.data.model.settlement.Settlement

class SettlementInsidesState : CommonState() {

    private var _currentSettlement: Settlement = Settlement()
    /**
     * The ObservableArrayList reports changes to its own items to list listeners, but swapping in
     * a new list through expensesList sends no notification.
     */
    private var _expensesList: ObservableArrayList<ExpenseBase> = ObservableArrayList()
    /**
     * Both debts start at zero and are only stored, so setting them triggers no binding update.
     */
    private var _myDebt: Float = 0f
    private var _othersDebt: Float = 0f
    private var _isCalculatingSummary: Boolean = false
    private set(value) {
        field = value
        // Data-binding id of the summary calculation flag
        notifyPropertyChanged(11)
    }
    /**
     * Nullable, but it starts as a non-null empty response, so code that reads it before anything
     * is assigned gets an object, not null.
     */
    var relatedChipin: SettlementChipinResponse? = SettlementChipinResponse()
    private var _checkingChipin: Boolean = false
    private set(value) {
        field = value
        // Data-binding id of the chip-in check flag
        notifyPropertyChanged(14)
    }

    var theyOweMeParticipants: MutableList<DebtSummaryParticipant> = arrayListOf()
    var iOweThemParticipants: MutableList<DebtSummaryParticipant> = arrayListOf()

    var latestChosenExpense: Expense? = null


    /**
     * Each assignment notifies id 19, even when the same settlement is set again.
     */
    var currentSettlement: Settlement
        get() = _currentSettlement
        set(value) {
            _currentSettlement = value
            // Data-binding id of the current settlement (name and description after an edit)
            notifyPropertyChanged(19)
        }

    var expensesList: ObservableArrayList<ExpenseBase>
        get() = _expensesList
        set(value) {
            _expensesList = value
        }

    var myDebt: Float
        get() = _myDebt
        set(value) {
            _myDebt = value
        }

    var othersDebt: Float
        get() = _othersDebt
        set(value) {
            _othersDebt = value
        }

    /**
     * Assigning through the backing property's private setter fires the data-binding notification
     * on every change. The other plain properties above do not notify.
     */
    var calculatingSummary: Boolean
        get() = _isCalculatingSummary
        set(value) {
            _isCalculatingSummary = value
        }

    var checkingChipin: Boolean
        get() = _checkingChipin
        set(value) {
            _checkingChipin = value
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettlementInsidesState) return false

        if (_currentSettlement != other._currentSettlement) return false
        if (_expensesList != other._expensesList) return false
        // Floats are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches how Float.hashCode treats them.
        if (_myDebt.compareTo(other._myDebt) != 0) return false
        if (_othersDebt.compareTo(other._othersDebt) != 0) return false
        if (_isCalculatingSummary != other._isCalculatingSummary) return false
        if (relatedChipin != other.relatedChipin) return false
        if (_checkingChipin != other._checkingChipin) return false
        if (theyOweMeParticipants != other.theyOweMeParticipants) return false
        if (iOweThemParticipants != other.iOweThemParticipants) return false
        if (latestChosenExpense != other.latestChosenExpense) return false

        return true
    }

    /**
     * Folds each field into a 31-based hash, where booleans add 1 or 0 and null fields add 0. For
     * example, flipping only _isCalculatingSummary to true adds 1 at that step, and later steps
     * multiply it by further powers of 31. Every field is mutable, so the hash changes whenever
     * the state does.
     */
    override fun hashCode(): Int {
        var result = _currentSettlement.hashCode()
        result = 31 * result + _expensesList.hashCode()
        result = 31 * result + _myDebt.hashCode()
        result = 31 * result + _othersDebt.hashCode()
        result = 31 * result + (if (_isCalculatingSummary) 1 else 0)
        result = 31 * result + (relatedChipin?.hashCode() ?: 0)
        result = 31 * result + (if (_checkingChipin) 1 else 0)
        result = 31 * result + theyOweMeParticipants.hashCode()
        result = 31 * result + iOweThemParticipants.hashCode()
        result = 31 * result + (latestChosenExpense?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SettlementInsidesState(_currentSettlement=$_currentSettlement, _expensesList=$_expensesList, _myDebt=$_myDebt, _othersDebt=$_othersDebt, _isCalculatingSummary=$_isCalculatingSummary, _relatedChipin=$relatedChipin, _checkingChipin=$_checkingChipin, theyOweMeParticipants=$theyOweMeParticipants, iOweThemParticipants=$iOweThemParticipants, latestChosenExpense=$latestChosenExpense)"
    }

}
