/*
 * Error callback for a password request on the set-new-password screen: it hides the activity's
 * dialog first, then shows the server's user message for HTTP failures.
 */
package app.password.reset

import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.feature.setnewpassword.SetNewPasswordActivity
import retrofit2.HttpException

class ChangePasswordErrorListener(private val viewModel: SetPasswordViewModel) : DataErrorListener {
    override fun onError(throwable: Throwable?) {
        (viewModel.activity as SetNewPasswordActivity).hideDialog()
        // Any other throwable type gets no message, so the user only sees the dialog close.
        if (throwable == null || throwable is HttpException) {
            (viewModel.activity as SetNewPasswordActivity).showErrorMessage(viewModel.readErrorUserMessage(throwable as HttpException), null)

        }
    }
}
