/*
 * Events sent through the participants view model to its activity and fragment.
 */
package pl.dormevia.settlements.feature.participants

import pl.dormevia.core.base.SingleEvent

enum class ParticipantsSingleEvent : SingleEvent {
    ACTION_PARTICIPANTS_CHOSEN,
    ACTION_ADD_PARTICIPANT,
    ACTION_SEARCH_PARTICIPANT,
    ACTION_PARTICIPANT_OK,
    ACTION_EDIT_PARTICIPANT
}
