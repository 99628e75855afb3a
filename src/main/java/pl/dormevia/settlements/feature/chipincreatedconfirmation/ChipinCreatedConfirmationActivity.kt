/*
 * Shows the screen that confirms a created chip-in. onCreate copies the participant list and the
 * optional chip-in from the launching intent into the view model's state. handleSingleEvent then
 * reacts to two view-model events: sharing opens a chooser for a plain-text message, and viewing
 * launches an activity in another package by explicit component name, carrying the chip-in id
 * taken from state. Every access unwraps viewModel.state.value with !!, so the state must exist
 * before onCreate reads it.
 */
package pl.dormevia.settlements.feature.chipincreatedconfirmation

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import app.settlements.databinding.ActivityChipinCreatedConfirmationBinding
import app.settlements.factory.noargsa.ChipinCreatedConfirmationViewModel
import java.io.Serializable
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaActivity
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.settlements.data.model.Chipin
import pl.dormevia.settlements.data.model.participant.Participant

class ChipinCreatedConfirmationActivity
    : BaseDormeviaActivity<ActivityChipinCreatedConfirmationBinding, ChipinCreatedConfirmationViewModel>() {


    override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        super.handleSingleEvent(singleEvent, message)
        when (singleEvent) {
            ChipinCreatedConfirmationSingleEvent.ACTION_SHARE_LINK -> {
                // The message must be an array of at least two strings. Element 0 is appended to
                // the settlement label to form the subject, and element 1 becomes the body text.
                val messageArray = message as Array<String>
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, "${getString(R.string.settlement)} ${messageArray[0]}")
                    putExtra(Intent.EXTRA_TEXT, messageArray[1])
                }
                val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_settlement_pay_link))
                startActivity(shareIntent)
            }

            ChipinCreatedConfirmationSingleEvent.ACTION_SEE_CHIPIN -> {
                val componentFull = ComponentName("pl.dormevia", "pl.dormevia.feature.chipin.ChipinActivity")
                val componentBeta = ComponentName("pl.dormevia.beta", "pl.dormevia.feature.chipin.ChipinActivity")

                val intent = Intent().apply {
                    // If onCreate stored no chip-in, the id extra is put as null.
                    putExtra("ChipinActivity:CHIPIN_ID_EXTRA", viewModel.state.value!!.relatedChipin?.id)
                }
                // Falls back to the beta package if the first launch fails
                try {
                    intent.component = componentFull
                    startActivity(intent)
                } catch (e: Exception) {
                    intent.component = componentBeta
                    startActivity(intent)
                }
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val participantList = intent.getParcelableArrayListExtra<Participant>("ChipinCreatedConfirmationActivity:PARTICIPANTS_EXTRA")
        // Both lists are cleared first, so anything already held in state is replaced rather than
        // appended to. The participants extra is required, because the cast throws when it is
        // absent.
        viewModel.state.value!!.checkedParticipants.clear()
        viewModel.state.value!!.participants.clear()
        viewModel.state.value!!.participants.addAll(participantList as List<Participant>)

        val relatedChipin = intent.getParcelableExtra<Chipin>("ChipinCreatedConfirmationActivity:CHIPIN_EXTRA")
        // The chip-in extra is optional; when it is missing, relatedChipin keeps whatever value it
        // had before.
        relatedChipin?.let {
            viewModel.state.value!!.relatedChipin = it
        }
    }


}
