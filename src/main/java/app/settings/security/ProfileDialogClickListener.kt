/*
 * Opens MyProfileActivity when the dialog button is pressed, whichever button it was, then sets a
 * right-in, left-out slide. overridePendingTransition must follow startActivity to apply to that
 * launch.
 */
package app.settings.security

import android.content.Intent
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import pl.dormevia.R
import pl.dormevia.feature.myprofile.MyProfileActivity

class ProfileDialogClickListener(val fragment: SecuritySettingsFragment) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        val activity = fragment.activity
        activity.startActivity(Intent(activity, MyProfileActivity::class.java))
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }
}
