/*
 * Events the confirmation screen handles: sharing the link and opening the chip-in.
 */
package pl.dormevia.settlements.feature.chipincreatedconfirmation

import pl.dormevia.core.base.SingleEvent

enum class ChipinCreatedConfirmationSingleEvent : SingleEvent {

    ACTION_SHARE_LINK,
    ACTION_SEE_CHIPIN
}
