/*
 * Delivers the finished crop: it clears loading, returns the result URI to the calling activity
 * with RESULT_OK, and finishes.
 */
package app.photo.capture

import android.app.Activity
import android.content.Intent
import com.theartofdev.edmodo.cropper.CropImageView

class CropResultListener(private val controller: TakePictureController) : CropImageView.OnCropImageCompleteListener {
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val resultUri = result.uri
        controller.loading.set(false)
        // The caller has to read the URI back under this exact extra key string.
        controller.activity.setResult(Activity.RESULT_OK, Intent().putExtra("RecordActivity:PHOTO_URI_EXTRA", resultUri))
        controller.activity.finish()
    }
}
