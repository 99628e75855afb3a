/*
 * Error callback for the user fetch that follows a token request: it hides the dialog and shows
 * the server's message for HTTP failures.
 */
package app.password.reset

import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.feature.setnewpassword.SetNewPasswordActivity
import retrofit2.HttpException

class UserDataErrorListener(private val presenter: TokenSuccessListener) : DataErrorListener {
    override fun onError(throwable: Throwable?) {
        (presenter.viewModel.activity as SetNewPasswordActivity).hideDialog()
        // Other throwable types only close the dialog; no error is shown.
        if (throwable == null || throwable is HttpException)
            (presenter.viewModel.activity as SetNewPasswordActivity).showErrorMessage(presenter.viewModel.readErrorUserMessage(throwable as HttpException), null)
    }
}
