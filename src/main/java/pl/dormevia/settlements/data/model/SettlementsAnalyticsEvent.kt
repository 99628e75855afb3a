/*
 * Lists the settlement analytics events, each carrying the event name string it exposes through
 * AnalyticsEvent.
 */
package pl.dormevia.settlements.data.model

import pl.dormevia.core.data.model.AnalyticsEvent

enum class SettlementsAnalyticsEvent(override val eventName: String) : AnalyticsEvent {

  SETTLEMENTS_OPENED("settlement_opened"),
  SETTLEMENT_CREATED("settlement_created"),
  EXPENSE_ADDED("expense_added"),
  CHIPIN_FROM_SETTLEMENT_CREATED("chipin_from_settlement_created"),
  PARTICIPANT_ADDED("participant_added")

}
