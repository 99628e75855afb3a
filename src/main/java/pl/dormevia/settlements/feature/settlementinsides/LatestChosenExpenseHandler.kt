/*
 * Swaps the chosen expense in the view model's list for the freshly loaded copy, keeping its
 * position. It then recalculates the summary, fires the show-summary event and clears the
 * chosen-expense and loading markers.
 */
package pl.dormevia.settlements.feature.settlementinsides

import pl.dormevia.settlements.data.model.expense.Expense

class LatestChosenExpenseHandler(
    private val viewModel: SettlementInsidesViewModel,
    private val latestChosenExpenseId: String
) : (List<Expense>) -> Unit {
    override fun invoke(result: List<Expense>) {
        // The list also holds headers, hence the type check; the id must be present, because
        // casting a null result to Expense throws.
        val oldValue = viewModel.state.value.expensesList.firstOrNull { it is Expense && it.id == latestChosenExpenseId } as Expense
        val expensesList = viewModel.state.value.expensesList
        // The index is read before removal so the new copy goes back into the same slot, under the
        // same header; result must not be empty.
        val oldPosition = expensesList.indexOf(oldValue)
        expensesList.remove(oldValue)
        expensesList.add(oldPosition, result.first())
        viewModel.calculateSummary()
        viewModel.fireSingleEvent(SettlementInsidesSingleEvent.ACTION_SHOW_SUMMARY)

        viewModel.state.value.latestChosenExpense = null
        viewModel.state.value.singleItemLoadingId = null
        viewModel.singleItemLoading = false
    }
}
