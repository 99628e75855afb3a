/*
 * Loads all participants, groups them alphabetically into the state list, hides excluded ids, and
 * turns searches, menu picks and row taps into state changes or single events. The entry point is
 * retrieveAvailableParticipants, called from initialAct; its success callback stores the raw
 * result and then calls applyExclusions. applyExclusions may be called before the load and then
 * waits for the data. The nested function classes are callbacks: one reloads the list and
 * confirms, the other two put one reloaded participant back and clear its loading marker.
 */
package pl.dormevia.settlements.feature.participants

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.EventWrapper
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.participant.ParticipantBase
import pl.dormevia.settlements.data.model.participant.ParticipantHeader
import pl.dormevia.settlements.data.repository.ParticipantsRepository
import pl.dormevia.settlements.data.specification.participant.AllParticipantsSpecification
import pl.dormevia.settlements.util.SettlementHelper
import java.util.Locale

class ParticipantsViewModel(val participantsRepository: ParticipantsRepository) :
    BaseDormeviaViewModel<ParticipantsState>() {

    /**
     * Participant rows get the add-row layout plus this view model as an extra, so a row can reach
     * onParticipantClick; header rows get only their layout.
     */
    @JvmField val itemBinding: OnItemBindClass<ParticipantBase> = OnItemBindClass<ParticipantBase>()
        .map(Participant::class.java) { itemBinding, _, _ ->

            itemBinding.clearExtras()
                .set(44, R.layout.item_participant_to_add)
                .bindExtra(83, this)
        }.map(ParticipantHeader::class.java) { itemBinding, _, _ ->
            itemBinding
                .set(42, R.layout.item_participant_header)
        }

    /**
     * These two flags make the exclusion filter run at most once per load: participantsLoaded is
     * set by the first successful load, and excludedApplied is reset on every load.
     */
    private var participantsLoaded: Boolean = false
    private var excludedApplied: Boolean = false

    fun applyExclusions(excludedParticipants: List<String>?) {
        val model = state.value
        model.excludedParticipants = excludedParticipants

        // Before the data arrives, the ids are only stored and are applied later by the load
        // callback; calls after the filter has run only update the stored ids.
        if (participantsLoaded && !excludedApplied) {
            model.originalParticipants?.filter {
                // A null id list keeps everyone, since null != false is true; with ids a, b, c and
                // exclusions [b], only a and c remain.
                excludedParticipants?.none { excluded -> excluded == it.id } != false
            }?.let {
                model.participantsList.clear()
                model.participantsList.addAll(SettlementHelper.groupParticipantsAlphabetically(it))
                excludedApplied = true
            }
        }
    }

    /**
     * Opens the participant for viewing and editing, as tapping the row does.
     */
    fun onParticipantClick(participant: Participant) {
        state.value.latestChosenParticipant = participant
        fireSingleEvent(ParticipantsSingleEvent.ACTION_EDIT_PARTICIPANT)
    }

    fun onAddParticipant() {
        fireSingleEvent(ParticipantsSingleEvent.ACTION_ADD_PARTICIPANT)
    }

    fun retrieveAvailableParticipants() {
        val operation = DataSpecificationOperation<Participant>(
            AllParticipantsSpecification(),
            { result ->

                state.value.also { model ->
                    model.participantsList.clear()
                    model.checkedParticipantsList.clear()
                    model.participantsList.addAll(SettlementHelper.groupParticipantsAlphabetically(result))

                    // The flags are reset so that applyExclusions filters this new result,
                    // replacing the unfiltered list added just above.
                    model.originalParticipants = result
                    participantsLoaded = true
                    excludedApplied = false
                    applyExclusions(model.excludedParticipants)
                }
            },
            { error -> error.printStackTrace() },
            true
        )

        participantsRepository.query(operation, operationExecutor)
    }

    override fun initialAct() {
        retrieveAvailableParticipants()
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        when (itemId) {
            R.id.action_add -> {
                onAddParticipant()
            }
            R.id.action_search -> {
                EventWrapper(ParticipantsSingleEvent.ACTION_SEARCH_PARTICIPANT)
            }
        }
        // Every item id is reported as handled, including unknown ones.
        return true
    }

    override fun onSearch(query: String) {
        super.onSearch(query)

        val model = state.value

        model.participantsSearchQuery.clear()
        // Matches names against the query as given; only the names are lower-cased
        val foundParticipants = model.originalParticipants?.filter {
            val forename: String = it.forename.lowercase(Locale.getDefault())
            val surname: String? = it.surname?.lowercase(Locale.getDefault())
            forename.startsWith(query)
                    || surname?.startsWith(query) == true
                    || "$forename $surname".startsWith(query)
                    || "$surname $forename".startsWith(query)
        } ?: model.originalParticipants

        foundParticipants?.let {
            model.participantsSearchQuery.addAll(SettlementHelper.groupParticipantsAlphabetically(it))
        }
    }

    /**
     * A callback that reloads the whole list and then fires the confirmation event.
     */
    class CheckUserParticipantAction(private val model: ParticipantsViewModel) : () -> Unit {
        override fun invoke() {
            model.retrieveAvailableParticipants()
            model.fireSingleEvent(ParticipantsSingleEvent.ACTION_PARTICIPANT_OK)
        }
    }

    class RetrieveLatestChosenParticipantSuccess(
        private val model: ParticipantsViewModel,
        private val participantId: String
    ) : (List<Participant>) -> Unit {
        /**
         * Puts the reloaded participant at the old row's index, keeping the grouped order; a row
         * with participantId must be in participantsList and the result must not be empty, or the
         * cast or first() throws.
         */
        override fun invoke(result: List<Participant>) {
            model.state.value.also { state ->
                val replacedParticipant = state.participantsList
                    .firstOrNull { it is Participant && it.id == participantId } as Participant

                val list = state.participantsList
                val indexOfOld = list.indexOf(replacedParticipant)
                list.remove(replacedParticipant)
                list.add(indexOfOld, result.first())

                state.latestChosenParticipant = null
                state.singleItemLoadingId = null
            }
        }
    }

    class RetrieveLatestChosenParticipantError(private val model: ParticipantsViewModel) :
        (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // Only the loading marker is cleared; latestChosenParticipant stays set.
            model.state.value.singleItemLoadingId = null
        }
    }
}
