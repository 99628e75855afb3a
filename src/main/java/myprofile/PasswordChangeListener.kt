/*
 * Applies the reply to a profile save. It stores the returned user with hasPassword recomputed and
 * shows a congratulation when a password was changed or first set. It then empties all three
 * password fields, clears the change flag and re-validates before hiding the progress dialog.
 */
package myprofile

import pl.dormevia.R
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.myprofile.MyProfileActivity

class PasswordChangeListener(val viewModel: MyProfileViewModel, val currentPswd: String?,
                             val newPswd: String?, val confirmPswd: String?, val hadPassword: Boolean) : DataSuccessListener<Response<UserData>> {
    override fun onSuccess(data: Response<UserData>?) {
        data as Response<*>
        viewModel.userData.set((data.data as UserData).apply {
            // The user has a password if one existed before or a new one was sent.
            hasPassword = hadPassword || newPswd != null
        })
        when {
            // Old, new and confirmation all present means a change. With no previous password, new
            // and confirmation together mean a first set. Other saves show no message.
            currentPswd != null && newPswd != null && confirmPswd != null ->
                (viewModel.activity as MyProfileActivity).showSuccessMessage(viewModel.getString(R.string.password_changed_congratulations), null)
            hadPassword.not() && newPswd != null && confirmPswd != null ->
                (viewModel.activity as MyProfileActivity).showSuccessMessage(viewModel.getString(R.string.password_set_congratulations), null)
        }
        viewModel.newPassword.set("")
        viewModel.repeatPassword.set("")
        viewModel.oldPassword.set("")
        viewModel.hasChangeOccurred.set(false)
        viewModel.conductValidation()
        DialogHelper.getInstance().hideDialog()
    }
}
