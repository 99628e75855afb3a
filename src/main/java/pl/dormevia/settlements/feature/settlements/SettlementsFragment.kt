/*
 * Shows the settlement list screen and turns its view model's single events into screen changes:
 * starting the add and inside screens, success messages, a delete confirmation dialog and the
 * options menu. On creation it makes sure a user participant exists, and the menu is enabled only
 * once that is confirmed. Adding runs as a chain of results: the add screen's result opens the new
 * settlement with its own request code, and returning from that screen reloads the list. On
 * resume, the last chosen settlement is queried again by its id.
 */
package pl.dormevia.settlements.feature.settlements

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import app.settlements.databinding.FragmentSettlementsBinding
import app.settlements.factory.ClearSettlementListener
import app.settlements.factory.DeleteSettlementListener
import app.util.ActivityDialogDepository
import java.io.Serializable
import pl.dormevia.R
import pl.dormevia.core.base.BaseDormeviaFragment
import pl.dormevia.core.base.SingleEvent
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.util.DialogDepository
import pl.dormevia.core.util.KeyboardUtils
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.specification.settlement.SettlementByIdSpecification
import pl.dormevia.settlements.feature.addsettlement.AddSettlementActivity
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesActivity
import pl.dormevia.settlements.util.SettlementHelper
import pl.dormevia.settlements.util.SettlementsHawkManager

class SettlementsFragment : BaseDormeviaFragment<FragmentSettlementsBinding, SettlementsViewModel> () {

    /**
     * Created on first use from the host activity, so it must not be read before the fragment is
     * attached.
     */
    private val dialogDepositoryLazy : Lazy<ActivityDialogDepository> = lazy { ActivityDialogDepository(activity as Activity) }

    /**
     * A requestCode of -1 starts the inside screen without waiting for a result. Any other value
     * routes its result to onActivityResult. Without a context, the call does nothing.
     */
    fun openSettlement(settlement: Settlement, requestCode: Int) {
        val bundle = Bundle()
        bundle.putParcelable("SettlementInsidesActivity:SETTLEMENT_ITEM_EXTRA", settlement)
        val context = context
        if (context != null) {
            val intent = Intent(context, SettlementInsidesActivity::class.java)
            intent.putExtras(bundle)
            // REORDER_TO_FRONT brings an inside screen that is already running to the front
            // instead of stacking another one.
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            if (requestCode != -1) {
                startActivityForResult(intent, requestCode)
            } else {
                context.startActivity(intent)
            }
        }
    }

    override val dialogDepository: DialogDepository get() {
        return dialogDepositoryLazy.value
    }

    override fun handleSingleEvent(singleEvent: SingleEvent?, message: Serializable) {
        super.handleSingleEvent(singleEvent, message)
        if (singleEvent == SettlementsSingleEvent.ACTION_ADD_SETTLEMENT) {
            val context: Context? = context
            if (context != null) {
                val intent = Intent(context, AddSettlementActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // Request code for adding a new settlement
                startActivityForResult(intent, 555)
            }
        } else if (singleEvent == SettlementsSingleEvent.ACTION_OPEN_SETTLEMENT) {
            // The chosen settlement must be set in the state before this event is fired, or the !!
            // throws.
            openSettlement(viewModel.state.value.latestChosenSettlement!!, -1)
        } else if (singleEvent == SettlementsSingleEvent.ACTION_BRING_BACK_SUCCESS) {
            val retrieved : String = getString(R.string.settlement_bring_back_success)
            showSuccessMessage(retrieved)
        } else if (singleEvent == SettlementsSingleEvent.ACTION_FINISH_SUCCESS) {
            val retrieved : String = getString(R.string.settlement_finish_success)
            showSuccessMessage(retrieved)
        } else if (singleEvent == SettlementsSingleEvent.ACTION_DELETE_SUCCESS) {
            val retrieved : String = getString(R.string.settlement_delete_success)
            showSuccessMessage(retrieved)
        } else if (singleEvent == SettlementsSingleEvent.ACTION_DELETE_DIALOG) {
            // A two-button dialog built from the title, the explanation and the delete label, with
            // DeleteSettlementListener and ClearSettlementListener as its two callbacks.
            dialogDepositoryLazy.value.showBiDialog(dialogDepositoryLazy.value.activity.getString(R.string.delete_settlement),
                dialogDepositoryLazy.value.activity.getString(R.string.delete_settlement_info),
                dialogDepositoryLazy.value.activity.getString(R.string.delete),
                DeleteSettlementListener(this), ClearSettlementListener(this))
        } else if (singleEvent == SettlementsSingleEvent.ACTION_PARTICIPANT_OK) {
            // The menu appears only after the user participant is confirmed, because
            // onCreateOptionsMenu runs only once this is set.
            setHasOptionsMenu(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel: SettlementsViewModel = this.viewModel

        val userPartId: String = SettlementsHawkManager.INSTANCE.userParticipantId
        // A blank stored id means there is no user participant yet, so one is created first and
        // CheckUserParticipantAction receives the outcome.
        if (userPartId.isBlank()) {
            SettlementHelper.createUserParticipant(viewModel.participantsRepository, viewModel.operationExecutor, CheckUserParticipantAction(viewModel))
        } else {
            viewModel.fireSingleEvent(SettlementsSingleEvent.ACTION_PARTICIPANT_OK)
        }
    }

    companion object {
        const val defaultRequestCode: Int = 0

        fun viewModelOf(fragment: SettlementsFragment): SettlementsViewModel = fragment.viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returning from a settlement opened right after it was added
        if (requestCode == 667) {
            // This runs before the result code test, so the keyboard hides and the list reloads
            // even when that screen was cancelled. Posting to the root view runs both after the
            // current message.
            binding.root.post( Runnable {
                KeyboardUtils.hideKeyboard(this)
                viewModel.retrieveSettlements()
            })
        }

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Example: the add screen (555) returns OK with the new settlement, which is then opened
        // with 667, so closing that screen triggers the reload above.
        if (requestCode == 555) {
            val settlement: Settlement = data!!.getParcelableExtra<Settlement>("AddSettlementActivity:SETTLEMENT_ADDED_EXTRA")
            openSettlement(settlement, 667)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_settlements, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the last chosen settlement after returning to this screen. singleItemLoadingId
        // marks which item is loading, and the success or error operation receives the query
        // outcome.
        if (viewModel.state.value.latestChosenSettlement != null) {
            val viewModel : SettlementsViewModel = this.viewModel
            val settlementId : String = viewModel.state.value.latestChosenSettlement!!.id
            viewModel.state.value.singleItemLoadingId = settlementId
            viewModel.settlementsRepository.query(DataSpecificationOperation(SettlementByIdSpecification(settlementId),
                    RetrieveLatestChosenSettlementOperation(viewModel, settlementId),
                    RetrieveLatestChosenSettlementErrorOperation(viewModel), false), viewModel.operationExecutor)
        }
    }

}
