/*
 * Handles a failed deletion by only clearing the pending expense; the throwable is ignored.
 */
package pl.dormevia.settlements.feature.settlementinsides

class PendingExpenseDeletionErrorHandler(
    private val viewModel: SettlementInsidesViewModel
) : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") throwable: Throwable) {
        viewModel.pendingExpense = null
    }
}
