/*
 * Failure callback for reloading one chosen settlement: only clears the per-item loading marker.
 */
package pl.dormevia.settlements.feature.settlements

class RetrieveLatestChosenSettlementErrorOperation(
    val viewModel: SettlementsViewModel
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        viewModel.state.value.singleItemLoadingId = null
    }
}
