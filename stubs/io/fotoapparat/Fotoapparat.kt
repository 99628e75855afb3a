// Stand-in for Fotoapparat 2 (io.fotoapparat, a camera library that no registry serves here) over a
// plain stand-in of the camera device: the device has a back and a front lens, its preview and each
// photo are one plain frame of its sensor (grey from the back lens, blue from the front one), and a
// photo is that frame as a JPEG of the configured quality, made off the main thread.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PendingResult
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class Fotoapparat(
        context: Context,
        private val view: CameraView,
        private val scaleType: ScaleType = ScaleType.CenterCrop,
        private val cameraConfiguration: CameraConfiguration = CameraConfiguration(),
        lensPosition: (Iterable<LensPosition>) -> LensPosition = back(),
        private val cameraErrorCallback: (CameraException) -> Unit = {}
) {
    private val executor = Executors.newSingleThreadExecutor()
    private val lens = lensPosition(listOf(LensPosition.Back, LensPosition.Front))
    private var started = false

    fun start() {
        started = true
        view.showPreview(frame(), scaleType)
    }

    fun stop() {
        started = false
        view.showPreview(null, scaleType)
    }

    /** The photo of the current frame; a camera that is not started reports to the error callback. */
    fun takePicture(): PhotoResult {
        val running = started
        val photo = executor.submit(Callable {
            if (!running) {
                val error = CameraException("Camera is not started")
                Handler(Looper.getMainLooper()).post { cameraErrorCallback(error) }
                throw error
            }
            val quality = cameraConfiguration.jpegQuality(0..100) ?: 90
            ByteArrayOutputStream().also { frame().compress(Bitmap.CompressFormat.JPEG, quality, it) }.toByteArray()
        })
        return PhotoResult(PendingResult(photo, executor))
    }

    private fun frame(): Bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply {
        eraseColor(if (lens == LensPosition.Front) 0xFF3F6FB5.toInt() else 0xFF808080.toInt())
    }
}
