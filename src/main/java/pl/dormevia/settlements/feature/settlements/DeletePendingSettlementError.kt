/*
 * Delete-failure callback: forgets the pending settlement and hides the loading dialog, leaving
 * the settlement list as it is.
 */
package pl.dormevia.settlements.feature.settlements

import pl.dormevia.core.base.CommonSingleEvent

class DeletePendingSettlementError(
    val viewModel: SettlementsViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.pendingSettlement = null
        viewModel.fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
    }
}
