// Stand-in for io.fotoapparat.parameter.ScaleType (Fotoapparat 2, not served): how the preview fills
// its view.
package io.fotoapparat.parameter

sealed class ScaleType {
    object CenterCrop : ScaleType()
    object CenterInside : ScaleType()
}
