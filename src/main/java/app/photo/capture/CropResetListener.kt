package app.photo.capture

import android.net.Uri
import app.ui.helpers.ViewHelpers
import com.theartofdev.edmodo.cropper.CropImageView
import pl.dormevia.feature.takepicture.TakePictureClickListener

class CropResetListener(private val parent: TakePictureClickListener) : CropImageView.OnSetImageUriCompleteListener {
    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
        // Acts only when the selector's string form matches that of a fresh single-camera
        // selector.
        if (parent.viewModel.lensSelector.toString() == ViewHelpers.singleCameraSelector().toString()) view?.c()
    }
}
