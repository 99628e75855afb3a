/*
 * After a deletion succeeds, removes the expense from the view model's list and then drops every
 * date header that no longer has an expense under it. Finally it recalculates the summary and
 * clears the pending expense.
 */
package pl.dormevia.settlements.feature.settlementinsides

import java.text.DateFormat
import java.util.HashMap
import java.util.Locale
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.model.expense.ExpenseHeader

class PendingExpenseDeletionHandler(
    private val expense: Expense,
    private val viewModel: SettlementInsidesViewModel
) : (List<Expense>) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") result: List<Expense>) {
        viewModel.state.value.expensesList.remove(expense)
        val expensesList = viewModel.state.value.expensesList

        // Maps each header's text to whether at least one expense still falls under it.
        val headerPresence = HashMap<String, Boolean>() // date header, is not empty
        val sdf = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())

        // Every header starts out marked as empty.
        expensesList
            .filterIsInstance<ExpenseHeader>()
            .forEach {
                headerPresence[it.name] = false
            }
        expensesList.filterIsInstance<Expense>()
            .forEach {
                // This uses the same medium, default-locale format that retrieveExpenses uses for
                // header text, so the strings match header names exactly.
                val header = sdf.format(it.dateEnd)
                headerPresence[header] = true
            }

        // For example, if the deleted expense was the only one under its header, that header stays
        // false and is removed here. Headers with no matching name are left alone, because
        // remove(null) finds nothing.
        headerPresence
            .filter { !it.value }
            .keys
            .toMutableList()
            .forEach { headerName ->
                viewModel.state.value.expensesList
                    .remove(viewModel.state.value.expensesList.filterIsInstance<ExpenseHeader>()
                        .firstOrNull { it.name == headerName })
            }
        viewModel.calculateSummary()
        viewModel.pendingExpense = null
    }
}
