/*
 * Feature events that AddSettlementActivity handles to finish or open choosers.
 */
package pl.dormevia.settlements.feature.addsettlement

import pl.dormevia.core.base.SingleEvent

enum class AddSettlementSingleEvent : SingleEvent {
    ACTION_CHOOSE_CURRENCY,
    ACTION_SETTLEMENT_ADDED,
    ACTION_SETTLEMENT_SAVED,
    ACTION_ADD_PARTICIPANTS
}
