/*
 * Holds the mutable screen state for the participant list: the grouped rows shown, the search
 * results, the checked participants, the raw loaded list with its excluded ids, and the
 * participant last picked. The view model changes these lists in place, so bound views see each
 * change through the observable lists.
 */
package pl.dormevia.settlements.feature.participants

import androidx.databinding.ObservableArrayList
import pl.dormevia.core.base.CommonState
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.participant.ParticipantBase

/**
 * participantsList mixes participant rows with header rows from alphabetical grouping;
 * originalParticipants keeps the unfiltered load so exclusions and searches can be rerun from it;
 * participantsSearchQuery holds search results, not query text.
 */
data class ParticipantsState(
    @JvmField var participantsList: ObservableArrayList<ParticipantBase> = ObservableArrayList<ParticipantBase>(),
    var checkedParticipantsList: ObservableArrayList<Participant> = ObservableArrayList<Participant>(),
    @JvmField var participantsSearchQuery: ObservableArrayList<ParticipantBase> = ObservableArrayList<ParticipantBase>(),
    var togglingDisabled: Boolean = false,
    var deletionEnabled: Boolean = false,

    var originalParticipants: List<Participant>? = null,
    var excludedParticipants: List<String>? = null,

    var latestChosenParticipant: Participant? = null
) : CommonState() {

    override fun toString(): String =
        "ParticipantsState(_participantsList=$participantsList" +
                ", _checkedParticipantsList=$checkedParticipantsList" +
                ", _participantsSearchQuery=$participantsSearchQuery" +
                ", _togglingDisabled=$togglingDisabled" +
                ", _deletionEnabled=$deletionEnabled" +
                ", originalParticipants=$originalParticipants" +
                ", excludedParticipants=$excludedParticipants" +
                ", latestChosenParticipant=$latestChosenParticipant)"
}
