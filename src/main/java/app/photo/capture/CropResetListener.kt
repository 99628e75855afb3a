/*
 * After an image URI is set on the crop view, mirrors the image horizontally when the parent's
 * view model selects the front lens.
 */
package app.photo.capture

import android.net.Uri
import com.theartofdev.edmodo.cropper.CropImageView
import io.fotoapparat.selector.front
import pl.dormevia.feature.takepicture.CropSetupAction

class CropResetListener(private val parent: CropSetupAction) : CropImageView.OnSetImageUriCompleteListener {
    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
        // The selectors are compared by their toString() text rather than by reference.
        if (parent.viewModel.lensSelector.toString() == front().toString()) view?.flipImageHorizontally()
    }
}
