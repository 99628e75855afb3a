/*
 * Holds the state of one settlement's screen: it loads the settlement's expenses into a list
 * grouped under date headers, newest first, and fetches debt totals and per-participant debts from
 * a remote source. setSettlement stores the settlement and starts the expense query, and a
 * successful query then triggers calculateSummary. The debt calls read currentSettlement, so it
 * must be set first. Results reach the view through single events, such as the loading and error
 * dialogs. The handler classes in this package change the shared state, pendingExpense and
 * singleItemLoading from outside.
 */
package pl.dormevia.settlements.feature.settlementinsides

import app.util.ExpenseDateComparator
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.model.expense.ExpenseBase
import pl.dormevia.settlements.data.model.expense.ExpenseHeader
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.repository.DebtSummaryParticipantsRepository
import pl.dormevia.settlements.data.repository.ExpensesRepository
import pl.dormevia.settlements.data.repository.SettlementChipinRepository
import pl.dormevia.settlements.data.repository.SettlementsRepository
import pl.dormevia.settlements.data.specification.debtsummaryparticipant.DebtAmountByParticipantIdSpecification
import pl.dormevia.settlements.data.specification.debtsummaryparticipant.DebtAmountSpecification
import pl.dormevia.settlements.data.specification.expense.ExpensesBySettlementIdSpecification
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class SettlementInsidesViewModel(
    val settlementsRepository: SettlementsRepository,
    val expensesRepository: ExpensesRepository,
    val settlementChipinRepository: SettlementChipinRepository,
    private val debtSummaryParticipantsRepository: DebtSummaryParticipantsRepository
) : BaseDormeviaViewModel<SettlementInsidesState>() {

    /**
     * The expense awaiting deletion; both deletion handlers reset it to null, on success and on
     * failure.
     */
    var pendingExpense: Expense? = null
    /**
     * LatestChosenExpenseHandler resets this to false once a reloaded expense has been swapped
     * into the list.
     */
    var singleItemLoading: Boolean = false

    // Raw numbers are the generated data binding variable ids
    val expenseItemBinding =
        OnItemBindClass<ExpenseBase>().map(Expense::class.java) { binding, _, _ -> binding
            .clearExtras()
            .set(41, R.layout.item_expense)
            .bindExtra(83, this)
        }
            .map(ExpenseHeader::class.java, ExpenseHeaderItemBind)

    /**
     * Does no setup; loading starts from setSettlement or a direct retrieveExpenses call.
     */
    override fun initialAct() {
    }

    /**
     * The settlement is stored before the query so that calculateSummary, which runs after the
     * query, and retrieveDebts can read currentSettlement.id.
     */
    fun setSettlement(settlement: Settlement) {
        state.value.currentSettlement = settlement
        retrieveExpenses(settlement)
    }

    fun calculateSummary() {
        // Keeps a reference to the state object that is current at call time; both callbacks write
        // into that object.
        val summaryState = state.value
        summaryState.myDebt = 0f
        summaryState.othersDebt = 0f
        // On success, the first result row supplies both totals, so the result must hold at least
        // one row. On failure, both totals stay at zero and an error dialog is shown.
        // calculatingSummary is cleared on either path.
        debtSummaryParticipantsRepository.remoteDataSource.getDebtAmount(
            DataSpecificationOperation(DebtAmountSpecification(state.value.currentSettlement.id),
                { result ->
                    summaryState.myDebt = result[0].iOwe
                    summaryState.othersDebt = result[0].theyOwe
                    summaryState.calculatingSummary = false
                },
                { throwable ->
                    throwable.printStackTrace()
                    fireSingleEvent(CommonSingleEvent.SHOW_ERROR_DIALOG, throwable)
                    summaryState.calculatingSummary = false
                },
                false
            ),
            operationExecutor
        )
    }

    /**
     * Clears only the list for the requested direction and then fills it with participants whose
     * balancedAmount is above zero. For example, balances 12.5, 0 and -3 add only the first
     * participant. The caller shows the loading dialog beforehand.
     */
    fun retrieveDebts(iOweThem: Boolean, onDebtsRetrieved: () -> Unit) {
        if (iOweThem) {
            state.value.iOweThemParticipants.clear()
        } else {
            state.value.theyOweMeParticipants.clear()
        }
        debtSummaryParticipantsRepository.remoteDataSource.getDebtAmountByParticipant(
            DataSpecificationOperation(DebtAmountByParticipantIdSpecification(state.value.currentSettlement.id, iOweThem),
                { result ->
                    result.forEach { participant ->
                        if (participant.balancedAmount > 0) {
                            if (iOweThem) {
                                state.value.iOweThemParticipants.add(participant)
                            } else {
                                state.value.theyOweMeParticipants.add(participant)
                            }
                        }
                    }
                    // The callback runs before the dialog is hidden; on failure it is not run at
                    // all.
                    onDebtsRetrieved()
                    fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
                },
                { throwable ->
                    throwable.printStackTrace()
                    fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
                    fireSingleEvent(CommonSingleEvent.SHOW_ERROR_DIALOG, throwable)
                },
                false
            ),
            operationExecutor
        )
    }

    fun retrieveExpenses(settlement: Settlement) {
        // On success, the list contents are replaced in place. A null result leaves the list
        // empty, and on failure the stack trace is printed and the list is left unchanged.
        expensesRepository.query(
            DataSpecificationOperation(ExpensesBySettlementIdSpecification(settlement.id),
                { expensesList ->
                    state.value.expensesList.clear()
                    state.value.expensesList.addAll(expensesList
                        ?.let { expenses ->
                            val groupedExpenses = ArrayList<ExpenseBase>()
                            var lastDate: Date? = null
                            // PendingExpenseDeletionHandler matches headers by this exact text
                            // when it removes empty ones.
                            val displayDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                            // Newest first; a date header precedes each new end date, expenses without one are skipped
                            expenses.sortedWith(ExpenseDateComparator()).reversed().forEach {
                                if (it.dateEnd != null) {
                                    // A header is added whenever the end date differs from the
                                    // previous expense's. For example, end dates A, A, B give
                                    // header A, expense, expense, header B, expense.
                                    if (lastDate == null || lastDate != it.dateEnd) {
                                        groupedExpenses.add(ExpenseHeader(displayDateFormat.format(it.dateEnd)))
                                    }
                                    groupedExpenses.add(it)
                                    lastDate = it.dateEnd
                                }
                            }
                            groupedExpenses
                        }
                        .orEmpty())
                    // The summary is recalculated only after the list has been rebuilt.
                    calculateSummary()
                },
                Throwable::printStackTrace,
                true)
        , operationExecutor)
    }

    /**
     * Loads whom the user owes, then opens that summary.
     */
    fun onIOweThemSummaryClick() {
        // The dialog is shown before the request; retrieveDebts hides it on both the success and
        // failure paths.
        fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
        retrieveDebts(true, IOweThemSummaryHandler(this))
    }

    /**
     * Loads who owes the user, then opens that summary.
     */
    fun onTheyOweMeSummaryClick() {
        fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
        retrieveDebts(false, TheyOweMeSummaryHandler(this))
    }

    /**
     * Returns true for every item id, including ones not handled here.
     */
    override fun onMenuItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.action_add -> {
                fireSingleEvent(SettlementInsidesSingleEvent.ACTION_ADD_EXPENSE)
            }
            R.id.action_edit -> {
                fireSingleEvent(SettlementInsidesSingleEvent.ACTION_EDIT_SETTLEMENT)
            }
        }
        return true
    }

    /**
     * Binds each header row to the header layout through variable id 42. Unlike expense rows, it
     * clears no extras and binds no view model.
     */
    object ExpenseHeaderItemBind : OnItemBind<ExpenseHeader> {
        override fun onItemBind(itemBinding: ItemBinding<in ExpenseHeader>, position: Int, item: ExpenseHeader) {
            itemBinding.set(42, R.layout.item_expense_header)
        }
    }
}
