package pl.dormevia.feature.takepicture

import f.j.b.e_2
import io.fotoapparat.exception.camera.CameraException

object CameraErrorLogger: (CameraException) -> Unit {
    override fun invoke(error: CameraException) {
        // Only the exception's localized message is passed on, and it may be null.
        e_2.c(error.localizedMessage)
    }
}
