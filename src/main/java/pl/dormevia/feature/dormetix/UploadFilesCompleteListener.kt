/*
 * Runs when an upload completes. It hides the activity's dialog and clears the view model's file
 * list. It then shows a success dialog whose dismissal finishes the activity.
 */
package pl.dormevia.feature.dormetix

import dormetix.DormeTixViewModel
import dormetix.DismissCallback
import pl.dormevia.R
import pl.dormevia.core.data.model.DataOnCompleteListener
import pl.dormevia.core.util.DialogHelper

class UploadFilesCompleteListener(val viewModel: DormeTixViewModel) : DataOnCompleteListener {
  override fun onComplete() {
    (viewModel.activity as DormeTixActivity).hideDialog()
    viewModel.files.clear()
    DialogHelper.getInstance().showDialog(
      viewModel.context,
      viewModel.getString(R.string.success),
      viewModel.getString(R.string.chipin_files_sent),
      DismissCallback(FinishActivityAction(viewModel))
    )
  }
}
