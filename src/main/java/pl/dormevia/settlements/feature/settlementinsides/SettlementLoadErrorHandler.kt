/*
 * Ignores any throwable passed to it; nothing is logged or changed.
 */
package pl.dormevia.settlements.feature.settlementinsides

object SettlementLoadErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {

    }
}
