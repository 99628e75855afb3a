package pl.dormevia.settlements.feature.addparticipant

import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.repository.ParticipantsRepository

class AddParticipantViewModel(
    private val participantsRepository: ParticipantsRepository
) : BaseDormeviaViewModel<AddParticipantState>() {

    override fun initialAct() {
    }

    fun saveParticipant() {
        fireSingleEvent(AddParticipantSingleEvent.ACTION_HIDE_KEYBOARD)
        fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
        // In edit mode the participant held in state is changed in place, so its fields carry the
        // new values even if the update then fails.
        val participant = state.value.participantToEdit ?: Participant()

        participant.forename = state.value.forename
        participant.surname = state.value.surname
        participant.email = state.value.email
        participant.phone = state.value.phone

        val operation = DataOperation(
            dataToProcess = participant,
            onSuccess = {
                fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)

                if (!state.value.isInEditMode()) {
                    fireSingleEvent(AddParticipantSingleEvent.ACTION_PARTICIPANT_ADDED)
                } else {
                    fireSingleEvent(AddParticipantSingleEvent.ACTION_PARTICIPANT_SAVED)
                }
            },
            onFailure = {
                fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
                fireSingleEvent(CommonSingleEvent.SHOW_ERROR_DIALOG, it)
                it.printStackTrace()
            },
            isBlocking = false
        )

        // Add or update is chosen by whether participantToEdit is null, while the success event is
        // chosen by isInEditMode().
        if (state.value.participantToEdit == null)
            participantsRepository.add(operation, operationExecutor)
        else
            participantsRepository.update(operation, operationExecutor)
    }

    public override fun onMenuItemSelected(itemId: Int): Boolean {

        when (itemId) {
            R.id.action_add -> {
                state.value.apply {
                    // The empty-email dialog is shown at most once: isDialogAllowed is cleared, so
                    // the next add with no email saves straight away.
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

        // Every item id, unknown ones included, is reported as handled.
        return true
    }
}
