/*
 * Carries only an active flag, as a lighter SettlementBase than Settlement.
 */
package pl.dormevia.settlements.data.model.settlement

data class SettlementHeader(
        val active: Boolean
) : SettlementBase
