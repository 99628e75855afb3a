/*
 * Screen for the user's settlement summary. On create, it copies the DebtSummary from its
 * launching intent into view model state. It turns the view model's settlement events into success
 * messages and closes once no participants are left.
 */
package pl.dormevia.settlements.feature.mysettlementsummary

import android.os.Bundle
import app.settlements.databinding.ActivityMySettlementSummaryBinding
import app.settlements.factory.debtsummary.MySettlementSummaryViewModel
import java.io.Serializable
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaActivity
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.settlements.data.model.DebtSummary

class MySettlementSummaryActivity : BaseDormeviaActivity<ActivityMySettlementSummaryBinding, MySettlementSummaryViewModel>() {

    override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        super.handleSingleEvent(singleEvent, message)
        when(singleEvent) {
            MySettlementSummarySingleEvent.ACTION_PARTICIPANT_DEBT_SETTLED -> {
                val message = getString(R.string.settlement_debt_settled_success)
                showSuccessMessage(message)
            }

            // Uses the same text as a single settlement, but also passes a callback that finishes
            // the screen with a success result.
            MySettlementSummarySingleEvent.ACTION_NO_PARTICIPANTS_LEFT -> {
                val message = getString(R.string.settlement_debt_settled_success)
                showSuccessMessage(message) {
                    finishActivitySuccess()
                }
            }
        }
    }

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        // Assigning to the state runs its setter, which also fills the participant list from this
        // summary.
        val debtSummary = intent.getParcelableExtra<DebtSummary>(DEBT_SUMMARY_EXTRA)
        val state = viewModel.state.value!!
        state.debtSummary = debtSummary
    }

    companion object {
        /**
         * Key under which callers put the DebtSummary that onCreate reads.
         */
        const val DEBT_SUMMARY_EXTRA = "MySettlementSummaryActivity::DEBT_SUMMARY_EXTRA"
    }
}
