/*
 * Handles taps in the reward photo menu sheet. The camera item starts picture taking, the change
 * item requests storage read permission with a photo listener, the delete item clears the picture,
 * the file item opens a chooser, and the preview item copies the photo name and URI into the
 * preview fields. After any tap the sheet is dismissed if it is showing, unless sheetEnabled was
 * cleared; in that case one dismissal is skipped and the flag is set again.
 */
package app.reward.edit

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import com.flipboard.bottomsheet.BottomSheetLayout
import com.flipboard.bottomsheet.commons.MenuSheetView
import app.ui.helpers.ViewHelpers
import pl.dormevia.R
import pl.dormevia.feature.addreward.AddRewardActivity
import pl.dormevia.feature.takepicture.TakePictureActivity

class RewardMenuListener(
        private val addRewardActivity: AddRewardActivity
) : MenuSheetView.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.reward_camera -> {
                val fragment = addRewardActivity.viewModel
                val view = fragment.view
                TakePictureActivity.start(view, true, true, false)
            }
            R.id.reward_change -> {
                val fragment = addRewardActivity.viewModel
                fragment.permissionsManager.checkOrRequestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, PhotoPermissionListener(fragment))
                // Cleared so that the closing block below leaves the sheet open after this tap.
                addRewardActivity.sheetEnabled = false

            }
            R.id.reward_delete -> {
                val fragment = addRewardActivity.viewModel
                // The first change marks the form as edited and runs validation once; later
                // deletes only clear the picture.
                ViewHelpers.getNonNull(fragment.award).pictureUrl = null
                fragment.selectedPhotoUri.set(Uri.EMPTY)
                fragment.updatePictureVisibility()
                if (!fragment.hasChangeOccurred.get()) {
                    fragment.hasChangeOccurred.set(true)
                    fragment.conductValidation()
                }
            }
            R.id.reward_file -> {
                // Lets the user pick a JPEG or PNG image file
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/pjpeg", "image/png"))
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                // Setting the action here replaces ACTION_PICK, so the chooser launches
                // GET_CONTENT limited to the listed image types.
                intent.action = Intent.ACTION_GET_CONTENT
                // The chosen file comes back to the activity's onActivityResult with request code
                // 4666.
                addRewardActivity.startActivityForResult(Intent.createChooser(intent, addRewardActivity.getString(R.string.choose_photo)), 4666)
            }
            R.id.reward_preview -> {
                val fragment = addRewardActivity.viewModel
                fragment.photoName.set(ViewHelpers.getNonNull(fragment.award).pictureUrl)
                fragment.pictureUri.set(fragment.selectedPhotoUri.get())
            }
        }
        val bottomSheetLayout: BottomSheetLayout = (addRewardActivity.activity as AddRewardActivity).binding.bottomSheet
        // Dismiss the sheet unless it was flagged to stay open once
        if (bottomSheetLayout.isSheetShowing()) {
            if (addRewardActivity.sheetEnabled) {
                bottomSheetLayout.dismissSheet()
            } else {
                addRewardActivity.sheetEnabled = true
            }
        }
        return true
    }
}
