/*
 * Checks the image that the crop view has just loaded from the copied file. If the file is over
 * the controller's size limit, it shows an error and clears the view; otherwise it sets busy and
 * clears loading.
 */
package app.photo.capture

import android.net.Uri
import app.databinding.ActivityTakePictureBinding
import com.theartofdev.edmodo.cropper.CropImageView
import pl.dormevia.R
import pl.dormevia.core.util.DialogHelper

class CropLoadListener(private val controller: TakePictureController, private val binding: ActivityTakePictureBinding) : CropImageView.OnSetImageUriCompleteListener {
    override fun onSetImageUriComplete(view: CropImageView?, uri: Uri?, error: Exception?) {
        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes, so a 6 MB file shows the max_avatar_size
        // error; the uri and error arguments are not consulted.
        if (controller.savedFile.length() > controller.maxFileSize) {
            DialogHelper.getInstance().showErrorDialog(controller.context, R.string.max_avatar_size);
            binding.cropImageView.setImageBitmap(null)
        } else {
            controller.busy.set(true)
            controller.loading.set(false)
        }
    }
}
