/*
 * Dialog button callback that deletes the view model's pending settlement. On click it posts work
 * to the fragment's root view. That work shows a loading dialog and builds an operation from a
 * lookup by the settlement's id, a success handler and an error handler. It then hands the
 * operation to the repository's remove, together with the view model's executor.
 */
package app.settlements.factory

import app.settlements.databinding.FragmentSettlementsBinding
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.settlements.data.specification.settlement.SettlementByIdSpecification
import pl.dormevia.settlements.feature.settlements.DeletePendingSettlementError
import pl.dormevia.settlements.feature.settlements.DeletePendingSettlementSuccess
import pl.dormevia.settlements.feature.settlements.SettlementsFragment

internal class DeleteSettlementListener(private val fragment: SettlementsFragment) : MaterialDialog.SingleButtonCallback {
  override fun onClick(dialog: MaterialDialog, which: DialogAction) {
    (fragment.binding as FragmentSettlementsBinding?)!!.root.post {
      val viewModel = SettlementsFragment.viewModelOf(fragment)
      // With no pending settlement nothing happens and no loading dialog is shown.
      val pendingSettlement = viewModel.pendingSettlement ?: return@post
      viewModel.fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
      val operation = DataSpecificationOperation(
        SettlementByIdSpecification(pendingSettlement.id),
        DeletePendingSettlementSuccess(pendingSettlement, viewModel),
        DeletePendingSettlementError(viewModel),
        false
      )
      viewModel.settlementsRepository.remove(operation, viewModel.operationExecutor)
    }
  }
}
