/*
 * Function object given to the camera library that logs the localized message of each
 * CameraException at error level.
 */
package pl.dormevia.feature.takepicture

import com.orhanobut.logger.Logger
import io.fotoapparat.exception.camera.CameraException

object CameraErrorLogger: (CameraException) -> Unit {
    override fun invoke(error: CameraException) {
        Logger.e(error.localizedMessage)
    }
}
