/*
 * Callback that marks the picture controller busy, turns loading off and loads the saved file into
 * its TakePictureActivity's crop view.
 */
package pl.dormevia.feature.takepicture

import app.photo.capture.CropResetListener
import app.photo.capture.TakePictureController

class CropSetupAction(val viewModel: TakePictureController) : (Unit) -> Unit {

    override fun invoke(result: Unit) {
        viewModel.apply {
            busy.set(true)
            loading.set(false)

            (activity as TakePictureActivity).binding.apply {
                // The listener is set before the async load starts, so the completion cannot be
                // missed.
                cropImageView.setOnSetImageUriCompleteListener(CropResetListener(this@CropSetupAction))
                cropImageView.setImageUriAsync(viewModel.savedFileUri)
            }
        }
    }

}
