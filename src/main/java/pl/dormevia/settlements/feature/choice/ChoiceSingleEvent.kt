/*
 * Defines the one event ChoiceActivity handles, sent when a choice is made.
 */
package pl.dormevia.settlements.feature.choice

import pl.dormevia.core.base.SingleEvent

enum class ChoiceSingleEvent : SingleEvent {

    ACTION_CHOICE_MADE
}
