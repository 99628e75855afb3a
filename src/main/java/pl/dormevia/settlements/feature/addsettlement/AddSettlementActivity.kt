/*
 * Screens a user uses to create a new settlement or edit an existing one, with all form data kept
 * in the view model's shared state. onCreate seeds that state from an optional Settlement extra;
 * without one it asks the view model for the creator participant. Feature single events from the
 * view model either finish the screen with a result or launch ChoiceActivity or
 * ParticipantsActivity for a result. onActivityResult posts an ActivityResultTask on the root
 * view, and that task writes the returned currency or participants into state and fires
 * validation. The options menu is picked from the state's edit-mode, edition and validation flags.
 */
package pl.dormevia.settlements.feature.addsettlement

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import app.settlements.databinding.ActivityAddSettlementBinding
import app.settlements.factory.addsettlement.AddSettlementValidator
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaActivity
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.core.base.Validator
import pl.dormevia.core.util.AnalyticsManager
import pl.dormevia.settlements.data.model.Choice
import pl.dormevia.settlements.data.model.Currency
import pl.dormevia.settlements.data.model.SettlementsAnalyticsEvent
import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.feature.choice.ChoiceActivity
import pl.dormevia.settlements.feature.participants.ParticipantsActivity
import pl.dormevia.settlements.util.SettlementsHawkManager
import java.io.Serializable

class AddSettlementActivity : BaseDormeviaActivity<ActivityAddSettlementBinding, AddSettlementViewModel>() {

    /**
     * Built on the first read of validator and reused afterwards, so AddSettlementValidator gets
     * the view model as it is at that moment, not during field initialisation.
     */
    private val validatorLazy = lazy { AddSettlementValidator(viewModel, this) }
    override val validator: Validator
        get() = validatorLazy.value

    /**
     * The base class handles every event first. Only the four feature events act here, and any
     * other event, including null, falls through the when with nothing more done.
     */
    override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        super.handleSingleEvent(singleEvent, message)
        when (singleEvent) {
            // Saving an edited settlement finishes with no extras, while adding one also returns
            // the new settlement from state under SETTLEMENT_ADDED_EXTRA.
            AddSettlementSingleEvent.ACTION_SETTLEMENT_SAVED -> finishActivitySuccess()
            AddSettlementSingleEvent.ACTION_SETTLEMENT_ADDED -> {
                // The creation analytics event is logged only on the add path, never when an edit
                // is saved.
                AnalyticsManager.instance(applicationContext as Application)
                    .logEvent(SettlementsHawkManager.INSTANCE, SettlementsAnalyticsEvent.SETTLEMENT_CREATED)
                finishActivitySuccess(
                    Intent().putExtra(SETTLEMENT_ADDED_EXTRA, viewModel.state.value.addedSettlement)
                )
            }
            AddSettlementSingleEvent.ACTION_CHOOSE_CURRENCY -> {
                Bundle()
                    .apply {
                        // Only EUR and PLN are offered. The Currency class name on each choice
                        // lets ActivityResultTask recognise the returned choice as a currency.
                        val currencies = arrayOf(
                            Choice("EUR", "EUR", className = Currency::class.java.simpleName),
                            Choice("PLN", "PLN", className = Currency::class.java.simpleName)
                        )
                        putParcelableArrayList(
                            "ChoiceActivity::CHOICE_LIST_EXTRA",
                            arrayListOf(*currencies)
                        )
                        // The current selection is sent as the old choice, built from the state's
                        // currency code, for example PLN before anything is picked.
                        putParcelable(
                            "ChoiceActivity::OLD_CHOICE_ID_EXTRA", Choice(
                                viewModel.state.value._currency.currencyCode,
                                viewModel.state.value._currency.currencyCode,
                                className = Currency::class.java.simpleName
                            )
                        )
                    }
                    .let {
                        Intent(this, ChoiceActivity::class.java)
                            .apply {
                                putExtras(it)
                                // REORDER_TO_FRONT brings an existing instance of the chooser to
                                // the front rather than stacking a second one.
                                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                // The request code routes the result to the currency branch of
                                // onActivityResult.
                                startActivityForResult(this, REQUEST_CODE_CHOOSE_CURRENCY)
                                overridePendingTransition(R.anim.right_in, R.anim.left_out)
                            }
                    }
            }
            AddSettlementSingleEvent.ACTION_ADD_PARTICIPANTS -> {
                Bundle()
                    .apply {
                        // Ids of participants already on the settlement are sent as excluded, so a
                        // list holding two participants sends their two ids and those are not
                        // offered again.
                        putStringArrayList(
                            "ParticipantsActivity::EXCLUDED_PARTICIPANTS_IDS_EXTRA",
                            viewModel.state.value._participantsList.map { it.participant.id }.toList()
                                .let { its -> arrayListOf(*its.toTypedArray()) }
                        )
                    }
                    .let {
                        Intent(this, ParticipantsActivity::class.java)
                            .apply {
                                putExtras(it)
                                flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                                startActivityForResult(this, REQUEST_CODE_ADD_PARTICIPANTS)
                                overridePendingTransition(R.anim.right_in, R.anim.left_out)
                            }
                    }
            }
        }
    }

    override fun onCreate(savedInstanceBundle: Bundle?) {
        super.onCreate(savedInstanceBundle)
        // The presence of this extra selects edit mode; its absence means a new settlement.
        val settlementToEdit = intent.getParcelableExtra<Settlement>(SETTLEMENT_ITEM_EXTRA)
        settlementToEdit?.let {
            // The numbers passed to notifyPropertyChanged are generated data binding property ids.
            viewModel.state.value.apply {
                _settlementToEdit = it
                notifyPropertyChanged(71)
            }

            viewModel.state.value.apply {
                hasChangeOccurred = true
                _title = it.name
                notifyPropertyChanged(77)
            }

            viewModel.state.value.apply {
                hasChangeOccurred = true
                _description = it.description
                notifyPropertyChanged(23)
            }

            viewModel.state.value.apply {
                // Currency.getInstance accepts only a supported ISO 4217 code and throws
                // IllegalArgumentException for anything else.
                val id = java.util.Currency.getInstance(it.currency.symbol)
                hasChangeOccurred = true
                _currency = id
                notifyPropertyChanged(18)
            }
            // The existing settlement's participants are loaded by the view model rather than
            // taken from the extra.
            viewModel.querySettlementParticipants()
            viewModel.state.value.apply {
                // Both flags are set together, so onCreateOptionsMenu picks the save or greyed
                // save menu for an edited settlement.
                isEditionAllowed = true
                isInEditMode = true
            }
        }

        // Only a new settlement asks for the creator participant.
        if (settlementToEdit == null) {
            viewModel.queryParticipantCreator()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Precedence is edit mode first, then isEditionAllowed, then validation. A new settlement
        // with a failing form therefore gets menu_add_greyed_out.
        val menuId = when {
            viewModel.state.value.isInEditMode -> {
                if (viewModel.state.value.isValidationPositive)
                    R.menu.menu_save
                else
                    R.menu.menu_save_greyed_out
            }
            viewModel.state.value.isEditionAllowed -> R.menu.menu_edit
            viewModel.state.value.isValidationPositive -> R.menu.menu_add
            else -> R.menu.menu_add_greyed_out
        }
        menuInflater.inflate(menuId, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, leaving state untouched.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CODE_ADD_PARTICIPANTS -> {
                // Posting queues the task on the main thread to run after onActivityResult
                // returns, instead of changing state inline.
                binding
                    .root
                    .post(
                        ActivityResultTask(0, this, data)
                    )
            }
            REQUEST_CODE_CHOOSE_CURRENCY -> {
                binding
                    .root
                    .post(
                        ActivityResultTask(1, this, data)
                    )
            }
        }
    }

    // kind 0 handles chosen participants, kind 1 handles a chosen currency
    internal class ActivityResultTask(private val kind: Int, private val activity: AddSettlementActivity, private val data: Intent?): Runnable {
        /**
         * kind is 0 or 1, coming only from the two branches of onActivityResult.
         */
        override fun run() {
            when (kind) {
                0 -> {
                    val model = activity.viewModel
                    val settlement = model.state.value._settlementToEdit
                    // A new settlement has no id yet, so the bill participants are created with
                    // the fallback instead.
                    val settlementId = settlement?.id ?: ""
                    val participantsList = model.state.value._participantsList
                    val participants = data?.getParcelableArrayListExtra<Participant>("ParticipantsActivity::CHOSEN_PARTICIPANTS_EXTRA")!!
                    val list = java.util.ArrayList<BillParticipant>(participants.size)
                    var participant: Participant
                    val iterator = participants.iterator()
                    while (iterator.hasNext()) {
                        participant = iterator.next()
                        // Each chosen Participant becomes a BillParticipant tied to settlementId,
                        // keeping the order the chooser returned.
                        val billParticipant = model.createBillParticipant(settlementId, participant)
                        list.add(billParticipant)
                    }

                    // The new entries are appended, so participants already on the list stay.
                    // ObservableArrayList reports the whole batch as one range insertion.
                    participantsList.addAll(list)
                    model.state.value.hasChangeOccurred = true
                    // Bound views refresh first, and then validation runs on the updated state.
                    model.fireSingleEvent(CommonSingleEvent.UPDATE_BINDING)
                    model.fireSingleEvent(CommonSingleEvent.VALIDATE, false)
                }
                1 -> {
                    val choice = data?.getParcelableExtra<Choice>("ChoiceActivity::CHOSEN_EXTRA")
                    activity.viewModel.apply {
                        if (choice != null)
                            // Only choices tagged with the Currency class name are applied. Their
                            // id is the currency code, so a choice of EUR sets Currency EUR.
                            if (choice.className == Currency::class.java.simpleName) {
                                state.value.apply {
                                    val id = java.util.Currency.getInstance(choice.id)
                                    hasChangeOccurred = true
                                    _currency = id
                                    notifyPropertyChanged(18)
                                }
                                fireSingleEvent(CommonSingleEvent.VALIDATE, false)
                            }
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * These extra keys are public so callers can pass a settlement to edit and read back an
         * added one.
         */
        const val SETTLEMENT_ITEM_EXTRA = "AddSettlementActivity:SETTLEMENT_ITEM_EXTRA"
        const val SETTLEMENT_ADDED_EXTRA = "AddSettlementActivity:SETTLEMENT_ADDED_EXTRA"
        /**
         * These request codes tell apart the two results handled in onActivityResult.
         */
        private const val REQUEST_CODE_ADD_PARTICIPANTS = 102
        private const val REQUEST_CODE_CHOOSE_CURRENCY = 103
    }
}
