// Stand-in for io.fotoapparat.characteristic.LensPosition (Fotoapparat 2, not served): the lenses a
// camera device has.
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Front : LensPosition()
    object Back : LensPosition()
}
