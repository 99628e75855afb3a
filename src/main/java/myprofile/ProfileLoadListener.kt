/*
 * Stores the loaded user profile, refreshes bindings and marks the user as loaded; if the
 * verification status has already arrived, initialState ends. It then clears the change flag and
 * re-runs validation.
 */
package myprofile

import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData

class ProfileLoadListener(val viewModel: MyProfileViewModel) : DataSuccessListener<Response<UserData>> {
    override fun onSuccess(data: Response<UserData>?) {
        data as Response<*>
        viewModel.userData.set(data.data as UserData?)
        viewModel.refreshBinding()
        viewModel.userLoaded = true
        if (viewModel.verificationLoaded) {
            viewModel.initialState = false
        }
        viewModel.hasChangeOccurred.set(false)
        viewModel.hasChangeOccurred.set(false)
        viewModel.conductValidation()
    }
}
