/*
 * Hides the loading dialog through the view model when settling a participant's debts fails; the
 * error itself is not used.
 */
package pl.dormevia.settlements.feature.mysettlementsummary

import app.settlements.factory.debtsummary.MySettlementSummaryViewModel
import pl.dormevia.core.base.CommonSingleEvent

class AllDebtsPaidErrorHandler(private val viewModel: MySettlementSummaryViewModel): ((Throwable) -> Unit) {

    override operator fun invoke(error: Throwable) {
        viewModel.fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
    }

}
