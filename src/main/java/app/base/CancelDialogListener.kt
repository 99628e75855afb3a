/*
 * Dialog button callback that asks the fragment's hosting activity, cast to BaseValidatedActivity,
 * to finish as cancelled, doing nothing once the fragment is detached.
 */
package app.base

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import pl.dormevia.base.BaseFragment

class CancelDialogListener(val fragment: BaseFragment<*, *>) : MaterialDialog.SingleButtonCallback {

  override fun onClick(dialog: MaterialDialog, dialogAction: DialogAction) {
    val activity = fragment.activity as BaseValidatedActivity<*, *>?
    if (activity != null) {
      activity.finishActivityCancelled()
    }
  }
}
