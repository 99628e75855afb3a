/*
 * Binds ProfileDialogBase to the profile activity and view model with a null second argument, and
 * update callbacks do nothing.
 */
package myprofile

import app.util2.ProfileDialogBase

import pl.dormevia.feature.myprofile.MyProfileActivity

class MyProfileCallbacks(activity: MyProfileActivity, viewModel: MyProfileViewModel) : ProfileDialogBase(activity, null, viewModel) {
    override fun onUpdate(showMessage: Boolean) {
    }
}
