/*
 * Lists the one-off actions of the settlement list screen, from adding and opening settlements to
 * success notices.
 */
package pl.dormevia.settlements.feature.settlements

import pl.dormevia.core.base.SingleEvent

enum class SettlementsSingleEvent : SingleEvent {
    ACTION_ADD_SETTLEMENT,
    ACTION_OPEN_SETTLEMENT,
    ACTION_DELETE_DIALOG,
    ACTION_PARTICIPANT_OK,
    ACTION_DELETE_SUCCESS,
    ACTION_FINISH_SUCCESS,
    ACTION_BRING_BACK_SUCCESS

}
