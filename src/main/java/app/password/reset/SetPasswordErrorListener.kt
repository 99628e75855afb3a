/*
 * Error callback for setting a new password: it closes the activity's dialog, then shows the
 * server's user-facing message when the failure is an HTTP error.
 */
package app.password.reset

import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.feature.setnewpassword.SetNewPasswordActivity
import retrofit2.HttpException

class SetPasswordErrorListener(private val viewModel: SetPasswordViewModel) : DataErrorListener {
    override fun onError(throwable: Throwable?) {
        (viewModel.activity as SetNewPasswordActivity).hideDialog();
        // Throwables of any other type close the dialog without showing any message.
        if (throwable == null || throwable is HttpException) {
            (viewModel.activity as SetNewPasswordActivity).showErrorMessage(viewModel.readErrorUserMessage(throwable as HttpException), null)
        }
    }
}
