/*
 * Success callback for reloading one settlement by id, clearing the chosen-settlement and loading
 * markers afterwards.
 */
package pl.dormevia.settlements.feature.settlements

import pl.dormevia.settlements.data.model.settlement.Settlement

/** Replaces the chosen settlement in the list with its freshly loaded version. */
class RetrieveLatestChosenSettlementOperation(
    val viewModel: SettlementsViewModel,
    val settlementId: String
) : (List<Settlement>) -> Unit {

    override fun invoke(result: List<Settlement>) {
        // The settlement with settlementId must be in the list and result must be non-empty,
        // otherwise the cast or first() throws.
        val oldSettlement = viewModel.state.value.settlementList.firstOrNull {
            (it is Settlement) && (it.id == settlementId)
        } as Settlement
        val oldIndex = viewModel.state.value.settlementList.indexOf(oldSettlement)
        viewModel.state.value.settlementList.remove(oldSettlement)
        // Reinserting at oldIndex keeps the row's position: removed from index 2, the new copy
        // returns at index 2.
        viewModel.state.value.settlementList.add(oldIndex, result.first())
        viewModel.state.value.latestChosenSettlement = null
        viewModel.state.value.singleItemLoadingId = null
    }
}
