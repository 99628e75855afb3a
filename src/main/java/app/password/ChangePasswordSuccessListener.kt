/*
 * Handles a successful password change response. It closes the progress dialog that DialogHelper
 * opened, then shows a success dialog from the activity's dialog depository. Dismissing that
 * dialog is handled by a PasswordDismissListener built from the same view model. The response body
 * itself is never read.
 */
package app.password

import pl.dormevia.R
import pl.dormevia.api.model.message.MessageData
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.core.data.model.Response
import pl.dormevia.feature.changepassword.ChangePasswordActivity

class ChangePasswordSuccessListener(private val presenter: ChangePasswordViewModel) : DataSuccessListener<Response<MessageData>> {
    override fun onSuccess(result: Response<MessageData>) {
        val response = result as Response<*>
        // The progress dialog was opened through DialogHelper, so it is closed there.
        DialogHelper.getInstance().hideDialog()
        // The presenter's activity must be a ChangePasswordActivity, or this cast throws
        // ClassCastException.
        val dialogDepository = (presenter.activity as ChangePasswordActivity).dialogDepository
        val dismissListener = PasswordDismissListener(presenter)
        dialogDepository.showDialog(
                dialogDepository.activity.getString(R.string.success),
                dialogDepository.activity.getString(R.string.reset_password_success),
                dismissListener)
    }
}
