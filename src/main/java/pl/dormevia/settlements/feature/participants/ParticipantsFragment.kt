/*
 * Participant list hosted in an activity, with item toggling turned off. On start it makes sure
 * the user has a participant record, creating one when the stored id is blank. The options menu
 * appears only after the participant-OK event. It opens the add-participant screen either empty or
 * with the last chosen participant for editing. On resume it re-queries that participant by id,
 * and after a successful add it reloads the available list.
 */
package pl.dormevia.settlements.feature.participants

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import app.settlements.databinding.FragmentParticipantsBinding
import java.io.Serializable
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaFragment
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.settlements.data.specification.participant.ParticipantByIdSpecification
import pl.dormevia.settlements.feature.addparticipant.AddParticipantActivity
import pl.dormevia.settlements.util.SettlementHelper
import pl.dormevia.settlements.util.SettlementsHawkManager

class ParticipantsFragment : BaseDormeviaFragment<FragmentParticipantsBinding, ParticipantsViewModel>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val state = viewModel.state.value!!
        // Turns off item checking; the raw id 80 is notified so bound views pick up the flag.
        state.togglingDisabled = true
        state.notifyPropertyChanged(80)
        // A blank stored id means the user has no participant yet. One is created through the
        // repository, and CheckUserParticipantAction receives the outcome.
        if (SettlementsHawkManager.INSTANCE.userParticipantId.isBlank()) {
            SettlementHelper.createUserParticipant(
                viewModel.participantsRepository,
                viewModel.operationExecutor,
                ParticipantsViewModel.CheckUserParticipantAction(viewModel)
            )
        } else {
            viewModel.fireSingleEvent(ParticipantsSingleEvent.ACTION_PARTICIPANT_OK)
        }
    }

    override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        super.handleSingleEvent(singleEvent, message)
        when (singleEvent) {
            ParticipantsSingleEvent.ACTION_ADD_PARTICIPANT -> {
                context?.let { context ->
                    Intent(context, AddParticipantActivity::class.java).apply {

                    }.also {
                        it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        startActivityForResult(it, REQUEST_CODE_ADD_PARTICIPANT)
                    }
                }
            }

            ParticipantsSingleEvent.ACTION_PARTICIPANT_OK -> {
                // The menu is enabled only after the user's participant is confirmed, so
                // onCreateOptionsMenu is not called before then.
                setHasOptionsMenu(true)
            }

            ParticipantsSingleEvent.ACTION_EDIT_PARTICIPANT -> {
                val extras = Bundle()
                // The key is a literal and must match the one the add-participant screen reads.
                extras.putParcelable(
                    "AddParticipantActivity::EXISTING_PARTICIPANT_EXTRA",
                    viewModel.state.value!!.latestChosenParticipant
                )
                context?.let { context ->
                    Intent(context, AddParticipantActivity::class.java).apply {
                        EditParticipantIntentInitializer(this)
                        putExtras(extras)
                    }.also {
                        it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        // onActivityResult only handles the add request code, so an edit result
                        // causes no reload there; onResume re-queries the edited participant
                        // instead.
                        startActivityForResult(it, REQUEST_CODE_EDIT_PARTICIPANT)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK ->
                when (requestCode) {
                    REQUEST_CODE_ADD_PARTICIPANT ->
                        binding.root.post {
                            viewModel.retrieveAvailableParticipants()
                        }
                }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_participants, menu)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while a participant was last chosen, including the return from the
        // edit screen.
        viewModel.state.value!!.latestChosenParticipant?.let { participant ->
            val participantId = participant.id
            // Set before querying, so state names the participant being reloaded.
            viewModel.state.value!!.singleItemLoadingId = participantId
            viewModel.participantsRepository.query(
                DataSpecificationOperation(
                    ParticipantByIdSpecification(participantId),
                    ParticipantsViewModel.RetrieveLatestChosenParticipantSuccess(viewModel, participantId),
                    ParticipantsViewModel.RetrieveLatestChosenParticipantError(viewModel),
                    false
                ),
                viewModel.operationExecutor
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Same value as the activity's add request code; the edit code differs, so the two results
         * can be told apart.
         */
        const val REQUEST_CODE_ADD_PARTICIPANT = 100
        const val REQUEST_CODE_EDIT_PARTICIPANT = 109
    }
}
