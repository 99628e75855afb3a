/*
 * Events the settlement chip-in screen reacts to: editing a participant, or a created chip-in.
 */
package pl.dormevia.settlements.feature.createchipinfromsettlement

import pl.dormevia.core.base.SingleEvent

enum class CreateChipinFromSettlementSingleEvent : SingleEvent {

    ACTION_UPDATE_PARTICIPANT,
    ACTION_CHIPIN_CREATED

}
