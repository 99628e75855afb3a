/*
 * retrieveDebts runs this after the list of people the user owes has loaded; it fires the event
 * that opens that summary.
 */
package pl.dormevia.settlements.feature.settlementinsides

class IOweThemSummaryHandler(private val viewModel: SettlementInsidesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.fireSingleEvent(SettlementInsidesSingleEvent.ACTION_OPEN_SUMMARY_I_OWE_THEM)
    }

}
