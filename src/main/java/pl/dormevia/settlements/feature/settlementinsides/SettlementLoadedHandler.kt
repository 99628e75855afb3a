/*
 * Passes the first loaded settlement to setSettlement, which starts loading its expenses. An empty
 * list makes first() throw.
 */
package pl.dormevia.settlements.feature.settlementinsides

import pl.dormevia.settlements.data.model.settlement.Settlement

class SettlementLoadedHandler(private val viewModel: SettlementInsidesViewModel) : (List<Settlement>) -> Unit {
    override fun invoke(response: List<Settlement>) {
        viewModel.setSettlement(response.first())
    }
}
