/*
 * Camera screen driven by TakePictureController. start() packs three options into intent extras
 * and launches the screen for a result. onViewModelInitialized reads the options back to set the
 * lens, the gallery flag and the crop shape.
 */
package pl.dormevia.feature.takepicture

import android.content.Intent
import android.os.Bundle
import app.base.BaseValidatedActivity
import app.databinding.ActivityTakePictureBinding
import app.photo.capture.TakePictureController
import cz.garberix.jakub.viewmodelbinding.ViewInterface
import cz.garberix.jakub.viewmodelbinding.ViewModel
import io.fotoapparat.selector.back
import pl.dormevia.R

class TakePictureActivity : BaseValidatedActivity<ActivityTakePictureBinding, TakePictureController>() {

    public override fun onViewModelInitialized(viewModel: TakePictureController?) {
        super.onViewModelInitialized(viewModel)

        // When an extra is absent, the back camera is off, square crop is off and the gallery is
        // shown.
        val backCamera = intent.getBooleanExtra("RecordActivity:PHOTO_BACK_CAMERA_EXTRA", false)
        val squareCrop = intent.getBooleanExtra("RecordActivity:PHOTO_SQUARE_CROP_EXTRA", false)
        val showGallery = intent.getBooleanExtra("RecordActivity:PHOTO_SHOW_GALLERY_EXTRA", true)

        if (viewModel != null) {
            if (backCamera) {
                // The lens is overridden only when true; otherwise the controller keeps its own
                // selector.
                viewModel.lensSelector = back()
            }

            viewModel.ready.set(showGallery)
        }
        // True fixes the crop frame's aspect ratio; false leaves the frame free.
        binding.cropImageView.setFixedAspectRatio(squareCrop)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_take_picture, TakePictureController::class.java)
        super.onCreate(savedInstanceState)
    }

    companion object {
        fun start(view: ViewInterface<*, out ViewModel>, backCamera: Boolean, squareCrop: Boolean, showGallery: Boolean) {
            // These extra keys must match the ones read in onViewModelInitialized. The result
            // returns to the caller under request code 777.
            view.startActivityForResult(Intent(view.context, TakePictureActivity::class.java).apply {
                putExtra("RecordActivity:PHOTO_BACK_CAMERA_EXTRA", backCamera)
                putExtra("RecordActivity:PHOTO_SQUARE_CROP_EXTRA", squareCrop)
                putExtra("RecordActivity:PHOTO_SHOW_GALLERY_EXTRA", showGallery)
            }, 777)
        }
    }
}
