/*
 * Delete-success callback for one settlement: drops it from the list, rebuilds the list, clears
 * the pending settlement and fires events.
 */
package pl.dormevia.settlements.feature.settlements

import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.settlements.data.model.settlement.Settlement

class DeletePendingSettlementSuccess(
    val settlement: Settlement,
    val viewModel: SettlementsViewModel
) : (List<*>) -> Unit {

    override fun invoke(settlements: List<*>) {
        viewModel.state.value.settlementList.remove(settlement)
        // filterIsInstance keeps only Settlement rows, dropping headers, and
        // onSettlementsRetrieved then regroups them and replaces originalSettlementList.
        viewModel.onSettlementsRetrieved(viewModel.state.value.settlementList.filterIsInstance<Settlement>())
        viewModel.pendingSettlement = null
        viewModel.fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
        viewModel.fireSingleEvent(SettlementsSingleEvent.ACTION_DELETE_SUCCESS)
    }
}
