/*
 * Holds the confirmation screen's state: two observable participant lists, which the activity
 * clears and refills in onCreate, and the related chip-in, which stays null until an intent
 * supplies one.
 */
package pl.dormevia.settlements.feature.chipincreatedconfirmation

import androidx.databinding.ObservableArrayList
import pl.dormevia.core.base.CommonState
import pl.dormevia.settlements.data.model.Chipin
import pl.dormevia.settlements.data.model.participant.Participant

data class ChipinCreatedConfirmationState(
        val participants: ObservableArrayList<Participant> = ObservableArrayList(),
        val checkedParticipants: ObservableArrayList<Participant> = ObservableArrayList(),
        var relatedChipin: Chipin? = null
) : CommonState()
