// Stand-in for io.fotoapparat.exception.camera.CameraException (Fotoapparat 2, not served): a camera
// failure handed to the error callback.
package io.fotoapparat.exception.camera

open class CameraException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
