/*
 * Reacts to taps in the file-source bottom sheet built by DormeTixViewModel. The camera item
 * starts the picture screen from the view model's view, and the file item opens a chooser for
 * images and PDFs. After any tap the sheet is closed if it is showing, and the method always
 * returns true.
 */
package dormetix

import android.content.Intent
import android.view.MenuItem
import com.flipboard.bottomsheet.commons.MenuSheetView
import app.databinding.DormeTixBinding
import pl.dormevia.R
import pl.dormevia.feature.dormetix.DormeTixActivity
import pl.dormevia.feature.takepicture.TakePictureActivity

/**
 * Listener menu wyboru źródła pliku w dolnym arkuszu
 */
class SourceMenuListener(val activity: DormeTixActivity) : MenuSheetView.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.source_camera -> {
                val viewModel = activity.viewModel as DormeTixViewModel
                TakePictureActivity.start(viewModel.view, true, true, false)
            }
            R.id.source_file -> {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "*/*"
                intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/pjpeg", "image/png", "image/gif", "application/pdf"))
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                intent.action = Intent.ACTION_GET_CONTENT
                // 3451 must match the request code that DormeTixViewModel.onActivityResult
                // handles.
                activity.activity.startActivityForResult(
                        Intent.createChooser(intent, activity.getString(R.string.choose_verification_file)),
                        3451
                )
            }
        }

        // This runs for any item, including unknown ids.
        val bottomSheet = ((activity.activity as DormeTixActivity).binding as DormeTixBinding).bottomSheetLayout
        if (bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet()
        }
        return true
    }
}
