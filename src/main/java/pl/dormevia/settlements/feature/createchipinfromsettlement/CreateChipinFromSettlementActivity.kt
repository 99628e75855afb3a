/*
 * Creates a chip-in from an existing settlement and then moves on to its confirmation screen.
 * onCreate loads the settlement and debt summary from the intent into state, then loads expenses.
 * handleSingleEvent does one of two things. It opens AddParticipantActivity to edit the selected
 * participant, or, once the view model holds a created chip-in, it forwards that chip-in and its
 * participants to ChipinCreatedConfirmationActivity. A successful return from the participant
 * editor clears the selection and reloads expenses.
 */
package pl.dormevia.settlements.feature.createchipinfromsettlement

import android.content.Intent
import android.os.Bundle
import app.settlements.databinding.ActivityCreateChipinFromSettlementBinding
import java.io.Serializable
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaActivity
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.settlements.data.model.DebtSummary
import pl.dormevia.settlements.data.model.SettlementChipinResponse
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.feature.addparticipant.AddParticipantActivity
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationActivity

class CreateChipinFromSettlementActivity
    : BaseDormeviaActivity<ActivityCreateChipinFromSettlementBinding, CreateChipinFromSettlementViewModel>() {

    companion object {
        val placeholderCode = 0
    }

    override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        super.handleSingleEvent(singleEvent, message)

        when (singleEvent) {
            CreateChipinFromSettlementSingleEvent.ACTION_UPDATE_PARTICIPANT -> {
                val bundle = Bundle()
                bundle.putParcelable("AddParticipantActivity::EXISTING_PARTICIPANT_EXTRA", viewModel.selectedParticipant)
                val intent = Intent(this, AddParticipantActivity::class.java).apply {
                    putExtras(bundle)
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                // Request code 109 is matched in onActivityResult, and the slide animations
                // replace the default transition.
                startActivityForResult(intent, 109)
                overridePendingTransition(R.anim.right_in, R.anim.left_out)
            }

            CreateChipinFromSettlementSingleEvent.ACTION_CHIPIN_CREATED -> {
                val bundle = Bundle()
                val participants: ArrayList<Participant> = ArrayList()
                // createdSettlementChipin must be set by the time this event fires, because !!
                // throws otherwise.
                val response: SettlementChipinResponse = viewModel.state.value!!.createdSettlementChipin!!
                // Each response entry wraps a participant, and only the inner Participant objects
                // are passed on; an empty response gives an empty list extra.
                response.participants.forEach{
                    participants.add(it.participant)
                }

                bundle.putParcelableArrayList("ChipinCreatedConfirmationActivity:PARTICIPANTS_EXTRA", participants)
                bundle.putParcelable("ChipinCreatedConfirmationActivity:CHIPIN_EXTRA", viewModel.state.value!!.createdSettlementChipin?.chipin)
                val intent = Intent(this, ChipinCreatedConfirmationActivity::class.java).apply {
                    putExtras(bundle)
                    flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                }
                startActivity(intent)
                // finish removes this screen, so going back from the confirmation does not return
                // here.
                finish()
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {

            when (requestCode) {

                109 -> {
                    // Cancelled results and other request codes are ignored. The reset is posted
                    // to the root view, so it runs on the main thread after the current callback
                    // returns.
                    binding.root.post {
                        viewModel.selectedParticipant = null
                        viewModel.retrieveExpenses()

                    }
                }
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required; a missing one throws before any state is touched.
        val relatedSettlement = intent.getParcelableExtra<Settlement>("CreateChipinFromSettlementActivity:SETTLEMENT_ITEM_EXTRA")!!
        val debtSummary = intent.getParcelableExtra<DebtSummary>("CreateChipinFromSettlementActivity:DEBT_SUMMARY_EXTRA")!!
        viewModel.state.value!!.relatedSettlement = relatedSettlement
        // data-binding property id of the related settlement
        viewModel.state.value!!.notifyPropertyChanged(65)

        // The debt participants are replaced rather than appended, and expenses are loaded only
        // after the settlement and participants are in state.
        viewModel.state.value!!.descriptionDebtParticipants.clear()
        viewModel.state.value!!.descriptionDebtParticipants.addAll(debtSummary.participantList)

        viewModel.retrieveExpenses()


    }
}
