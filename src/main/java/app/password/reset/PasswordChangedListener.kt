/*
 * After a new password is set, stores the returned user through HawkManager, hides the progress
 * dialog and shows a congratulation message; dismissing that message finishes the activity through
 * FlashbarDismissListener.
 */
package app.password.reset

import app.base.BaseValidatedActivity
import pl.dormevia.R
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.feature.setnewpassword.SetNewPasswordActivity
import pl.dormevia.util.HawkManager

/**
 * viewModel is public so FlashbarDismissListener can reach the activity through this listener.
 */
class PasswordChangedListener(val viewModel: SetPasswordViewModel) : DataSuccessListener<Response<UserData>> {
    override fun onSuccess(result: Response<UserData>) {
        val response = result as Response<*>
        // The data may be null, and it is passed to saveUserData as it is.
        val userData = response.data as UserData?
        HawkManager.INSTANCE.saveUserData(userData)
        (viewModel.activity as BaseValidatedActivity<*, *>?)?.hideDialog()
        (viewModel.activity as SetNewPasswordActivity).showSuccessMessage(viewModel.getString(R.string.password_changed_congratulations), FlashbarDismissListener(this))
    }
}
