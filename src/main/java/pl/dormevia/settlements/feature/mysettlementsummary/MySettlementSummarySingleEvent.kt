/*
 * Outcomes of settling a debt that the summary screen reacts to.
 */
package pl.dormevia.settlements.feature.mysettlementsummary

import pl.dormevia.core.base.SingleEvent

enum class MySettlementSummarySingleEvent: SingleEvent {
    ACTION_PARTICIPANT_DEBT_SETTLED,
    ACTION_NO_PARTICIPANTS_LEFT
}
