/*
 * Empty subclass of BaseItemBinding; it adds no state or behaviour.
 */
package pl.dormevia.model.chipinedit

import pl.dormevia.model.BaseItemBinding

class ChipinEditAddMediaBinding: BaseItemBinding()
