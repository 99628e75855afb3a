// Stand-in for io.fotoapparat.selector (Fotoapparat 2, not served): selectors that pick one of the
// values a camera offers (a lens, a JPEG quality).
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition

fun <T> single(candidate: T): (Iterable<T>) -> T? = { values -> values.firstOrNull { it == candidate } }

fun front(): (Iterable<LensPosition>) -> LensPosition = LensSelector(LensPosition.Front)

fun back(): (Iterable<LensPosition>) -> LensPosition = LensSelector(LensPosition.Back)

/** Picks its lens; two selectors of one lens are equal and print alike. */
private data class LensSelector(val position: LensPosition) : (Iterable<LensPosition>) -> LensPosition {
    override fun invoke(lenses: Iterable<LensPosition>): LensPosition = lenses.first { it == position }
}
