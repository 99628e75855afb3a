/*
 * Prints the failure and clears singleItemLoadingId, the same per-item loading marker that
 * LatestChosenExpenseHandler clears on success.
 */
package pl.dormevia.settlements.feature.settlementinsides

class LatestChosenExpenseErrorHandler(
    private val viewModel: SettlementInsidesViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        viewModel.state.value.singleItemLoadingId = null
    }
}
