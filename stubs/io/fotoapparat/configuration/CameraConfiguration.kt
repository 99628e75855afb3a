// Stand-in for io.fotoapparat.configuration.CameraConfiguration (Fotoapparat 2, not served): the
// photo settings, here the JPEG quality selector (from the range 0..100).
package io.fotoapparat.configuration

data class CameraConfiguration(
        val jpegQuality: (IntRange) -> Int? = { 90 }
)
