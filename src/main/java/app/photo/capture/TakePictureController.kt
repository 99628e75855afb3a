/*
 * View model for the take-picture screen. Once camera and storage permissions are granted, it
 * creates the output file, builds a Fotoapparat camera on the activity's camera view and prepares
 * the crop view. The camera starts in onResume and stops in onPause, but only once it exists. A
 * picked image arrives through onActivityResult and is copied into the output file, then loaded
 * into the crop view. There CropLoadListener checks its size, and CropResultListener returns the
 * crop to the caller.
 */
package app.photo.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.databinding.ObservableBoolean
import app.base.BaseViewModel
import app.databinding.ActivityTakePictureBinding
import com.theartofdev.edmodo.cropper.CropImage
import cz.garberix.jakub.viewmodelbinding.PermissionsManager
import io.fotoapparat.Fotoapparat
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.front
import io.fotoapparat.selector.single
import pl.dormevia.R
import pl.dormevia.feature.takepicture.CameraErrorLogger
import pl.dormevia.feature.takepicture.TakePictureActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class TakePictureController() : BaseViewModel() {
    /**
     * Set only in the permission callback; reading it before permissions are granted throws
     * UninitializedPropertyAccessException.
     */
    lateinit var savedFile : File
    lateinit var savedFileUri : Uri
    val busy = ObservableBoolean(false)
    val ready = ObservableBoolean(true)
    /**
     * Stays null until permissions are granted, so onPause and onResume do nothing before then.
     */
    var fotoapparat: Fotoapparat? = null
    val cameraConfiguration = CameraConfiguration(
            jpegQuality = single(70)
    )
    /**
     * Lens chooser handed to Fotoapparat; it defaults to the front lens.
     */
    var lensSelector: Function1<Iterable<LensPosition>, LensPosition> = front()

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, the largest copied file that CropLoadListener accepts.
     */
    val maxFileSize = 5 * 1024 * 1024L
    val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Cancelled results are dropped before the request code is looked at.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Results with any other request code are ignored.
        if (requestCode == 200) {
            val imageUri = CropImage.getPickImageResultUri(this.activity, intent)
            val activity = this.activity as TakePictureActivity
            val binding = activity.binding as ActivityTakePictureBinding

            // The listener is attached before the load starts, so the size check runs for this
            // load.
            binding.cropImageView.setOnSetImageUriCompleteListener(CropLoadListener(this, binding))
            // Copy the picked image into the file that the crop view then loads
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                inputStream = activity.contentResolver.openInputStream(imageUri)
                outputStream = FileOutputStream(savedFile)
                val buffer = ByteArray(1024)
                while (true) {
                    // read returns -1 at end of stream, and 0 also ends the loop; a 3000-byte
                    // image is copied in reads of 1024, 1024 and 952 bytes.
                    val read = inputStream!!.read(buffer)
                    if (read <= 0) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                }
            } finally {
                // Both streams are closed even when the copy throws, and the exception still
                // propagates.
                inputStream?.close()
                outputStream?.close()
            }
            // Loads from the copy's URI, not from the picked one, so CropLoadListener measures
            // savedFile.
            binding.cropImageView.setImageUriAsync(savedFileUri)
        }
    }


    override fun onPause() {
        super.onPause()
        // Copying the mutable property into a local lets the null check and the call see the same
        // instance.
        val fotoapparatCopy = fotoapparat

        if (fotoapparatCopy != null) {
            fotoapparatCopy.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        val fotoapparatCopy = fotoapparat

        if (fotoapparatCopy != null) {
            fotoapparatCopy.start()
        }
    }
    override fun onViewModelCreated() {
        super.onViewModelCreated()
        setTitleMiddle(getString(R.string.source_camera))

        // Everything the screen needs is built only after permissions are granted; a refusal
        // finishes the activity instead.
        permissionsManager.checkOrRequestPermissions(requiredPermissions, object : PermissionsManager.PermissionCallback {
            override fun onPermissionsResult(result: PermissionsManager.PermissionsResult) {
                if (!result.isGranted) {
                    activity.finish()
                    return
                }
                // The name carries the current time in milliseconds, as in acmephoto-<millis>.jpeg
                // inside the app's external files directory.
                savedFile = File(context.getExternalFilesDir(null).toString()+File.separator+"acmephoto-"+System.currentTimeMillis()+".jpeg")
                savedFileUri = Uri.fromFile(savedFile)
                fotoapparat = Fotoapparat(
                        context = activity,
                        view = (activity as TakePictureActivity).binding.cameraView,
                        scaleType = ScaleType.CenterInside,
                        cameraConfiguration = cameraConfiguration,
                        lensPosition = lensSelector,
                        cameraErrorCallback = CameraErrorLogger
                )

                val binding = (activity as TakePictureActivity).binding

                val cropImageView = binding.cropImageView
                val shape = cropImageView.cropShape
                // A blank 2000 x 2000 ALPHA_8 bitmap, which is 4,000,000 bytes at one byte per
                // pixel, fills the crop view until a real image loads.
                cropImageView.setImageBitmap(Bitmap.createBitmap(2000, 2000, Bitmap.Config.ALPHA_8))
                // Finished crops are then handled by CropResultListener, which returns the result
                // and closes the activity.
                cropImageView.setOnCropImageCompleteListener(CropResultListener(this@TakePictureController))

            }
        })
    }
}
