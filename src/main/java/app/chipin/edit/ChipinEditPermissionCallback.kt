/*
 * Receives the result of a permission request. When it is granted, starts the cover picture
 * download with the chosen crop setting; a denial does nothing.
 */
package app.chipin.edit

import com.orhanobut.logger.Logger
import cz.garberix.jakub.viewmodelbinding.PermissionsManager
import pl.dormevia.R
import pl.dormevia.core.util.DialogHelper
import java.io.IOException

class ChipinEditPermissionCallback(private val viewModel: ChipinEditViewModel, private val cropEnabled: Boolean) :
    PermissionsManager.PermissionCallback {

    override fun onPermissionsResult(permissionsResult: PermissionsManager.PermissionsResult) {
        if (permissionsResult.isGranted) {

            // An IOException from the download is logged and shown as an image error dialog; other
            // exceptions are not caught here.
            try {
                viewModel.downloadCoverPicture(cropEnabled)
            } catch (e: IOException) {
                Logger.e(e, "Exception on crop image")

                DialogHelper.getInstance().showDialog(viewModel.context, R.string.error_occurred, R.string.error_image_get)
            }

        }
    }
}
