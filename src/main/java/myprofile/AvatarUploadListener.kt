/*
 * Applies a finished avatar upload: it hides the progress dialog, copies the returned avatar URL
 * into the view model's userData, notifies bindings and shows a confirmation.
 */
package myprofile

import app.ui.helpers.getNonNull

import pl.dormevia.R
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.myprofile.MyProfileActivity

class AvatarUploadListener(val viewModel: MyProfileViewModel) : DataSuccessListener<Response<UserData>> {
    override fun onSuccess(data: Response<UserData>?) {
        data as Response<*>
        DialogHelper.getInstance().hideDialog()
        // If no profile has loaded yet, the returned user is stored as the profile before its URL
        // is copied.
        if (viewModel.userData.get() == null) {
            viewModel.userData.set(data.data as UserData?)
        }
        val newAvatarUrl = (data.data as UserData).avatarUrl
        viewModel.userData.getNonNull().avatarUrl = newAvatarUrl
        viewModel.userData.notifyChange()
        (viewModel.activity as MyProfileActivity).showSuccessMessage(viewModel.getString(R.string.picture_has_been_changed), null)
    }
}
