/*
 * Screen for adding a new participant or editing one passed in through the intent. onCreate puts
 * the state into edit mode when a participant extra is present. onCreateOptionsMenu reads that
 * mode, along with the validation and change flags, to choose the toolbar menu. Events reaching
 * handleSingleEvent finish the screen, hide the keyboard, or drive the e-mail dialog. Each of the
 * dialog's three actions closes it before copying the invite message or passing it to a messaging
 * app.
 */
package pl.dormevia.settlements.feature.addparticipant

import android.os.Bundle
import android.view.Menu
import android.widget.Toast
import app.settlements.databinding.ActivityAddParticipantBinding
import app.settlements.databinding.DialogParticipantEmailBinding
import app.settlements.factory.addparticipant.AddParticipantValidator
import app.util.ActivityDialogDepository
import java.io.Serializable
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaActivity
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.core.base.Validator
import pl.dormevia.core.util.AnalyticsManager
import pl.dormevia.core.util.DialogDepository
import pl.dormevia.core.util.KeyboardUtils
import pl.dormevia.core.util.SharedIntentUtil
import pl.dormevia.core.util.TextUtils
import pl.dormevia.settlements.data.model.SettlementsAnalyticsEvent
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.util.SettlementsHawkManager

class AddParticipantActivity : BaseDormeviaActivity<ActivityAddParticipantBinding, AddParticipantViewModel>() {

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Lazy, so it is built on first use and wraps this activity.
     */
    override val dialogDepository: DialogDepository by lazy { ActivityDialogDepository(this) }

    /**
     * Lazy, so viewModel is first read when the validator is needed, not while the activity is
     * constructed.
     */
    override val validator: Validator by lazy { AddParticipantValidator(viewModel, this) }

    override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        // The base class handles every event first, and only the cases below are added here.
        super.handleSingleEvent(singleEvent, message)
        when (singleEvent) {
            AddParticipantSingleEvent.ACTION_PARTICIPANT_ADDED -> {
                // Only a new participant is logged to analytics, and a saved edit finishes without
                // an event.
                AnalyticsManager.instance(application).logEvent(SettlementsHawkManager.INSTANCE, SettlementsAnalyticsEvent.PARTICIPANT_ADDED)
                finishActivitySuccess()
            }
            AddParticipantSingleEvent.ACTION_PARTICIPANT_SAVED -> {
                finishActivitySuccess()
            }
            AddParticipantSingleEvent.ACTION_SHOW_EMAIL_DIALOG -> {
                KeyboardUtils.hideKeyboard(this)
                // show the e-mail dialog and fade it in
                val addParticipantViewModel = viewModel
                // The dialog layout is bound to this activity's view model, so its bindings work
                // on the same state.
                val emailBinding = DialogParticipantEmailBinding.inflate(dialogDepository.activity.layoutInflater)
                    .apply { viewModel = addParticipantViewModel }
                // Starts fully transparent and fades to opaque over 500 ms once shown.
                emailBinding.root.alpha = 0f
                dialogDepository.showCustomDialog(emailBinding.root, false, true)
                val animator = emailBinding.root.animate().alpha(1f)
                animator.setDuration(500L)
                animator.start()
            }
            AddParticipantSingleEvent.ACTION_HIDE_KEYBOARD        -> {
                KeyboardUtils.hideKeyboard(this)
            }
            AddParticipantSingleEvent.ACTION_COPY_CLIPBOARD       -> {
                // Each dialog action closes the dialog first, then uses the same invite message
                // string.
                dialogDepository.hideDialog()
                TextUtils.copyToClipboard(
                    this,
                    getString(R.string.email_request),
                    getString(R.string.dialog_add_participant_message)
                )
                Toast.makeText(
                    this,
                    getString(R.string.message_copied),
                    Toast.LENGTH_SHORT
                ).show()
            }
            AddParticipantSingleEvent.ACTION_OPEN_MESSENGER       -> {
                dialogDepository.hideDialog()
                SharedIntentUtil.startMessengerIntent(this, getString(R.string.dialog_add_participant_message))
            }
            AddParticipantSingleEvent.ACTION_OPEN_SMS_APP         -> {
                dialogDepository.hideDialog()
                SharedIntentUtil.startSmsIntent(this, getString(R.string.dialog_add_participant_message))
            }
        }
    }

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        KeyboardUtils.showKeyboard(this)
        // The extra key is a fixed string, so any caller opening this screen for editing must put
        // the participant under exactly this key.
        intent.getParcelableExtra<Participant>("AddParticipantActivity::EXISTING_PARTICIPANT_EXTRA")?.let { participantToEdit ->
            (viewModel.state.value as AddParticipantState).isEditionAllowed = true
            (viewModel.state.value as AddParticipantState).isInEditMode = true
            // Both flags are set before this call, so the view model works on a state already in
            // edit mode.
            viewModel.assignParticipantToEdit(participantToEdit)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val menuRes = with(viewModel.state.value as AddParticipantState) {
            // In edit mode, the save menu is active only when validation passed and something
            // changed, so a valid but untouched form gets menu_save_greyed_out. Outside edit mode,
            // validation alone picks menu_add or menu_add_greyed_out.
            when {
                isInEditMode -> if ((viewModel.state.value as AddParticipantState).isValidationPositive && hasChangeOccurred)
                    R.menu.menu_save
                else
                    R.menu.menu_save_greyed_out
                else -> if ((viewModel.state.value as AddParticipantState).isValidationPositive)
                    R.menu.menu_add
                else
                    R.menu.menu_add_greyed_out
            }
        }
        menuInflater.inflate(menuRes, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
