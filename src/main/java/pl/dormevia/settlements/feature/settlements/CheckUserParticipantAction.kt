/*
 * No-argument callback that reloads the settlements through the view model, then fires
 * ACTION_PARTICIPANT_OK.
 */
package pl.dormevia.settlements.feature.settlements

class CheckUserParticipantAction(
    val viewModel: SettlementsViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.retrieveSettlements()
        viewModel.fireSingleEvent(SettlementsSingleEvent.ACTION_PARTICIPANT_OK)
    }
}
