/*
 * Item binding that wraps a Media object and adds an observable showImage flag, which starts as
 * true.
 */
package pl.dormevia.model.chipinedit

import androidx.databinding.ObservableBoolean

import pl.dormevia.api.model.chipin.Media
import pl.dormevia.model.BaseItemBinding

class ChipinMediaBinding(val media: Media) : BaseItemBinding() {
    val showImage: ObservableBoolean = ObservableBoolean(true)
}
