/*
 * Success callback for settling one participant's debt. It removes that participant from the
 * current summary, hides the loading dialog, and fires one of two events depending on whether any
 * participants remain.
 */
package pl.dormevia.settlements.feature.mysettlementsummary

import app.settlements.factory.debtsummary.MySettlementSummaryViewModel
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant

class AllDebtsPaidOperation(private val viewModel: MySettlementSummaryViewModel, private val participant: DebtSummaryParticipant): ((List<Any>) -> Unit) {

    override operator fun invoke(result: List<Any>) {
        val state = viewModel.state.value!!
        val currentDebtSummary = viewModel.state.value!!.debtSummary
        // This mutates the list in place. The reassignment below runs the state's setter, which
        // rebuilds participants from this list.
        currentDebtSummary.participantList.remove(participant)
        state.debtSummary = currentDebtSummary
        viewModel.fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
        // Zero participants after that rebuild means every debt in the summary is settled.
        if(viewModel.state.value!!.participants.size == 0) {
            viewModel.fireSingleEvent(MySettlementSummarySingleEvent.ACTION_NO_PARTICIPANTS_LEFT)
        } else {
            viewModel.fireSingleEvent(MySettlementSummarySingleEvent.ACTION_PARTICIPANT_DEBT_SETTLED)
        }
    }

}
