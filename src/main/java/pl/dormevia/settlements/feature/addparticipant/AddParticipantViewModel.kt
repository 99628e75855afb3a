/*
 * Backs the add or edit participant form by keeping the field values in the shared state and
 * turning them into a Participant that the repository adds or updates. Editing first copies an
 * existing participant into the state, then runs a trivial single whose callbacks live in separate
 * classes. Saving reports progress and outcome only through single events.
 */
package pl.dormevia.settlements.feature.addparticipant

import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.RunnableSingleOperation
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.repository.ParticipantsRepository
import app.settlements.factory.addparticipant.UnitCallable
import io.reactivex.Single

class AddParticipantViewModel(
    private val participantsRepository: ParticipantsRepository
) : BaseDormeviaViewModel<AddParticipantState>() {

    override fun initialAct() {
    }

    /**
     * Fills the form with the participant's data; once that is applied the form counts as
     * unchanged and is validated.
     */
    fun assignParticipantToEdit(participant: Participant) {
        state.value.apply {
            participantToEdit = participant
            forename = participant.forename
            surname = participant.surname
            email = participant.email
            phone = participant.phone
        }
        // The fields are already set synchronously above; only the change-flag reset and
        // validation run through the executor, after the single emits.
        operationExecutor.run(
            false,
            RunnableSingleOperation(
                Single.fromCallable(UnitCallable.instance),
                AssignParticipantToEditOperation1(this),
                AssignParticipantToEditOperation2
            )
        )
    }

    fun saveParticipant() {
        fireSingleEvent(AddParticipantSingleEvent.ACTION_HIDE_KEYBOARD)
        fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
        // In edit mode the same Participant object is mutated in place, so it holds the form
        // values even if the save later fails; otherwise a fresh one is built.
        val participant = state.value.participantToEdit ?: Participant()

        participant.forename = state.value.forename
        participant.surname = state.value.surname
        participant.email = state.value.email
        participant.phone = state.value.phone

        // Both listeners hide the loading dialog shown above, and withLoading is false because
        // loading is signalled by those explicit events.
        val operation = DataOperation(
            source = participant,
            successListener = {
                fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)

                if (!state.value.isInEditMode) {
                    fireSingleEvent(AddParticipantSingleEvent.ACTION_PARTICIPANT_ADDED)
                } else {
                    fireSingleEvent(AddParticipantSingleEvent.ACTION_PARTICIPANT_SAVED)
                }
            },
            errorListener = {
                fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
                fireSingleEvent(CommonSingleEvent.SHOW_ERROR_DIALOG, it)
                it.printStackTrace()
            },
            withLoading = false
        )

        // Add or update is chosen by whether participantToEdit is null, while the success event is
        // chosen by isInEditMode.
        if (state.value.participantToEdit == null)
            participantsRepository.add(operation, operationExecutor)
        else
            participantsRepository.update(operation, operationExecutor)
    }

    public override fun onMenuItemSelected(itemId: Int): Boolean {

        when (itemId) {
            R.id.action_add -> {
                state.value.apply {
                    // isDialogAllowed makes the email prompt one-shot: the first tap with a null
                    // or empty email shows the dialog and clears the flag, and the next tap saves
                    // anyway.
                    if (email.isNullOrEmpty() && isDialogAllowed) {
                        isDialogAllowed = false
                        fireSingleEvent(AddParticipantSingleEvent.ACTION_SHOW_EMAIL_DIALOG)
                    } else
                        saveParticipant()
                }
            }
            R.id.action_save -> {
                saveParticipant()
            }

        }

        // Every item id, including ones matched by no branch, is reported as handled.
        return true
    }
}
