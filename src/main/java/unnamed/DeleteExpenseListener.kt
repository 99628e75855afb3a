/*
 * Handles a dialog button press about a settlement's pending expense, with type choosing the
 * action. Both actions reach the view model through SettlementInsidesActivity.getViewModelOf on
 * the activity held in object. Type 0 builds a removal operation from the pending expense and the
 * current settlement, and gives it to the view model's expenses repository with its operation
 * executor. Type 1 only clears the pending expense.
 */
package unnamed

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.settlements.data.specification.expense.ExpenseByIdsSpecification
import pl.dormevia.settlements.feature.settlementinsides.PendingExpenseDeletionErrorHandler
import pl.dormevia.settlements.feature.settlementinsides.PendingExpenseDeletionHandler
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesActivity
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesState

class DeleteExpenseListener(
    @JvmField val type: Int,
    @JvmField val `object`: Any?
) : MaterialDialog.SingleButtonCallback {

    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        when (type) {
            0 -> {
                val settlementInsides = `object` as SettlementInsidesActivity
                val viewModel = SettlementInsidesActivity.getViewModelOf(settlementInsides)
                val pendingExpense = viewModel.pendingExpense
                // With no pending expense there is nothing to remove, so the press does nothing.
                if (pendingExpense != null) {
                    val expenseId = pendingExpense.id
                    // The current state value must be a SettlementInsidesState; any other value,
                    // or null, makes this cast throw.
                    val state = viewModel.state.value as SettlementInsidesState
                    val currentSettlement = state.currentSettlement
                    val settlementId = currentSettlement.id
                    val removeSpecification = ExpenseByIdsSpecification(expenseId, settlementId)
                    // The success handler gets both the removed expense and the view model, while
                    // the error handler gets only the view model.
                    val operation = DataSpecificationOperation(
                        removeSpecification,
                        PendingExpenseDeletionHandler(pendingExpense, viewModel),
                        PendingExpenseDeletionErrorHandler(viewModel), true
                    )
                    val repository = viewModel.expensesRepository
                    val operationExecutor = viewModel.operationExecutor
                    repository.remove(operation, operationExecutor)
                }
            }
            1 -> {
                val settlementInsides2 = `object` as SettlementInsidesActivity
                val viewModel2 = SettlementInsidesActivity.getViewModelOf(settlementInsides2)
                // Once this is cleared, a later type 0 press finds nothing and skips the removal.
                viewModel2.pendingExpense = null
            }
            else -> throw NullPointerException()
        }
    }
}
