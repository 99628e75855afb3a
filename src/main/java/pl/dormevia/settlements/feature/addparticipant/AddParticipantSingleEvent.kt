/*
 * Lists the one-off events that AddParticipantActivity.handleSingleEvent handles, each constant
 * with its own branch there.
 */
package pl.dormevia.settlements.feature.addparticipant

import pl.dormevia.core.base.SingleEvent

enum class AddParticipantSingleEvent : SingleEvent {
    ACTION_PARTICIPANT_ADDED,
    ACTION_PARTICIPANT_SAVED,
    ACTION_SHOW_EMAIL_DIALOG,
    ACTION_HIDE_KEYBOARD,
    ACTION_COPY_CLIPBOARD,
    ACTION_OPEN_SMS_APP,
    ACTION_OPEN_MESSENGER
}
