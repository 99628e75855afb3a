/*
 * Participant picker screen. On create it applies the excluded ids from its intent. When the view
 * model reports a choice, it returns the checked participants to its caller. It also opens the
 * add-participant screen and reloads the available participants after that screen returns OK. All
 * view model actions arrive through handleSingleEvent.
 */
package pl.dormevia.settlements.feature.participants

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import app.settlements.databinding.ParticipantsActivityBinding
import java.io.Serializable
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaActivity
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.settlements.feature.addparticipant.AddParticipantActivity

class ParticipantsActivity : BaseDormeviaActivity<ParticipantsActivityBinding, ParticipantsViewModel>() {

    override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        super.handleSingleEvent(singleEvent, message)
        when (singleEvent) {
            ParticipantsSingleEvent.ACTION_PARTICIPANTS_CHOSEN -> {
                val chosenParticipants = viewModel.state.value!!.checkedParticipantsList
                val participantsData = Intent().apply {
                    // Copied into an ArrayList because putParcelableArrayListExtra requires that
                    // type.
                    putParcelableArrayListExtra(CHOSEN_PARTICIPANTS_EXTRA, ArrayList(chosenParticipants))
                }
                finishActivitySuccess(participantsData)
            }

            ParticipantsSingleEvent.ACTION_ADD_PARTICIPANT -> {
                Intent(this, AddParticipantActivity::class.java).apply {
                }.also {
                    // REORDER_TO_FRONT brings an existing add-participant screen forward instead
                    // of stacking a second one.
                    it.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    startActivityForResult(it, REQUEST_CODE_ADD_PARTICIPANT)
                    // Slides the new screen in from the right while this one leaves to the left.
                    overridePendingTransition(/*enterResId = */R.anim.right_in, /*exitResId = */R.anim.left_out)
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are acted on; cancelled results and other request codes are ignored.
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

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        // This is null when the caller put no exclusions.
        val excludedParticipantsIds: List<String>? = intent.getStringArrayListExtra(EXCLUDED_PARTICIPANTS_IDS_EXTRA)
        viewModel.applyExclusions(excludedParticipantsIds)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_participants, menu)
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        const val CHOSEN_PARTICIPANTS_EXTRA = "ParticipantsActivity::CHOSEN_PARTICIPANTS_EXTRA"
        const val EXCLUDED_PARTICIPANTS_IDS_EXTRA = "ParticipantsActivity::EXCLUDED_PARTICIPANTS_IDS_EXTRA"

        /**
         * Request code matched in onActivityResult to recognise the add-participant screen's
         * result.
         */
        const val REQUEST_CODE_ADD_PARTICIPANT = 100
    }
}
