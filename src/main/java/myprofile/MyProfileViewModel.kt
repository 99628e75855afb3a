/*
 * Backs the profile screen. On first attachment it issues both the user request and the
 * verification-status request; each listener sets its own loaded flag, and whichever finishes
 * second clears initialState. The password fields are ChangeableObservableFields that report edits
 * back here, and each edit re-runs validation. Saving sends the name fields and any password
 * values, choosing the endpoint by whether the user already has a password, and
 * PasswordChangeListener applies the reply. Photo results under request code 777 are copied to a
 * file and uploaded as a multipart avatar.
 */
package myprofile

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import app.base.BaseViewModel
import app.common.TextChangeCallback
import app.databinding.ActivityMyProfileBinding
import app.ui.helpers.getNonNull
import app.util2.FileUploadUtils

import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.myprofile.MyProfileActivity
import pl.dormevia.feature.verification.VerificationActivity
import pl.dormevia.util.ChangeableObservableField
import pl.dormevia.util.TokenManager

class MyProfileViewModel : BaseViewModel(), TextChangeCallback {
    val userData = ObservableField<UserData>()
    /**
     * The load listeners set these two flags; together they decide when initialState turns false.
     */
    var userLoaded: Boolean = false
    var verificationLoaded: Boolean = false
    var pendingText: CharSequence? = null
    val oldPassword = ChangeableObservableField<String>(this)
    val newPassword = ChangeableObservableField<String>(this)
    val repeatPassword = ChangeableObservableField<String>(this)

    init {
        // These fields are created against this view model but not kept
        ChangeableObservableField<String?>(this)
        ChangeableObservableField<String?>(this)
        ChangeableObservableField<String?>(this)
        ChangeableObservableField<String?>(this)
    }

    val verificationType = ObservableInt(0)
    val verificationStatusText = ObservableField("")
    val verifyButtonText1 = ObservableField("Zweryfikuj")
    val verifyButtonText2 = ObservableField("Zweryfikuj")
    var initialState = true

    override fun onMenuItemSelected(item: Int): Boolean {
        // Saving does nothing unless an edit was recorded, but the item is still reported as
        // handled.
        if (item == R.id.action_save && hasChangeOccurred.get()) {
            val userData = userData.getNonNull()
            // When the account already has a password, a new or repeated password also needs the
            // old one; otherwise the save stops with an error dialog.
            if ((!newPassword.get().isNullOrEmpty() || !repeatPassword.get().isNullOrEmpty()) && oldPassword.get().isNullOrEmpty() && userData.hasPassword) {
                DialogHelper.getInstance().showErrorDialog(context, R.string.enter_old_password)
                return true
            }
            val token = TokenManager.INSTANCE.getToken()
            // Empty fields become null. For an account without a password, currentPswd keeps
            // whatever the old-password field holds.
            val currentPswd = if (oldPassword.get().isNullOrEmpty() && userData.hasPassword) null else oldPassword.get()
            val newPswd = if (newPassword.get().isNullOrEmpty()) null else newPassword.get()
            val confirmPswd = if (repeatPassword.get().isNullOrEmpty()) null else repeatPassword.get()
            DialogHelper.getInstance().showProgressDialog(context, R.string.saving)
            // Accounts without a password use the endpoint that takes no current password.
            val api = if (userData.hasPassword)
                Api.endpoints().patchUser(token, userData.forename, userData.surname, userData.companyname, newPswd, confirmPswd, currentPswd)
            else
                Api.endpoints().patchUserWithoutPassword(token, userData.forename, userData.surname, userData.companyname, newPswd, confirmPswd)
            getData(api, PasswordChangeListener(this, currentPswd, newPswd, confirmPswd, userData.hasPassword))
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            777 -> {
                // A result with no photo URI ends handling without any message.
                val photoUri = data?.getParcelableExtra<Uri?>("RecordActivity:PHOTO_URI_EXTRA") ?: return
                // The picked image is copied into a file under /crop/ so it can be sent as a
                // multipart part. The MIME type falls back to image/png when it can't be found.
                val tempFile = FileUploadUtils.copyUriToFile(activity, "/crop/", photoUri)
                val tempFileUri = Uri.fromFile(tempFile)
                val mimeType = FileUploadUtils.getMimeType(activity, tempFileUri)
                val reqFile = RequestBody.create(MediaType.parse(mimeType ?: "image/png"), tempFile)
                val body = MultipartBody.Part.createFormData("file", tempFile.name, reqFile)
                val name = RequestBody.create(MultipartBody.FORM, "avatar")
                DialogHelper.getInstance().showProgressDialog(context, R.string.saving)
                val upload = Api.endpoints()
                        .postUserAvatar(TokenManager.INSTANCE.getAuthHeader(), name, body)
                        .delay(500, TimeUnit.MILLISECONDS)
                getData(upload, AvatarUploadListener(this))

            }
        }
    }

    override fun onViewAttached(firstAttachment: Boolean) {
        super.onViewAttached(firstAttachment)
        // Data loads only on the first attachment, not when the view attaches again.
        if (firstAttachment) {
            val token = TokenManager.INSTANCE.getToken()
            getData(Api.endpoints().getUser(token), ProfileLoadListener(this))
            getData(Api.endpoints().getVerificationStatus(token), VerificationStatusListener(this), VerificationErrorListener(this))
        }
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        setTitleMiddle(getString(R.string.menu_profile))
    }

    /** Typing in a form field re-validates it, which refreshes the save button. */
    override fun onTextChanged(text: String) {
        conductValidation()
    }

    fun refreshBinding() {
        ((activity as MyProfileActivity?)?.binding as ActivityMyProfileBinding?)?.executePendingBindings()
    }

    fun openVerification(verificationType: Int) {
        // When the stored type is 1 or 2, the verification screen opens at type 2 whatever the
        // argument is; otherwise the argument is used. Example: stored 1 with argument 1 gives 2.
        val type = when (this.verificationType.get()) {
            1, 2 -> 2
            else -> verificationType
        }
        val activity = activity
        val intent = Intent(activity, VerificationActivity::class.java)
        intent.putExtra("VerificationActivity:VERIFICATION_TYPE", type)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.right_in, R.anim.left_out)
    }

}
