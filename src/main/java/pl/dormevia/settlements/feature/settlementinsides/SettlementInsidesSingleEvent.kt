/*
 * Lists the one-off actions of the settlement insides screen as SingleEvent values: expenses,
 * editing or deleting the settlement, debt summaries and chip-ins.
 */
package pl.dormevia.settlements.feature.settlementinsides

import pl.dormevia.core.base.SingleEvent

enum class SettlementInsidesSingleEvent : SingleEvent {
    ACTION_ADD_EXPENSE,
    ACTION_OPEN_EXPENSE,
    ACTION_EDIT_SETTLEMENT,
    ACTION_DELETE_DIALOG,
    ACTION_SHOW_SUMMARY,
    ACTION_OPEN_SUMMARY_THEY_OWE_ME,
    ACTION_OPEN_SUMMARY_I_OWE_THEM,
    ACTION_CREATE_CHIPIN,
    ACTION_OPEN_YOU_CHIPIN
}
