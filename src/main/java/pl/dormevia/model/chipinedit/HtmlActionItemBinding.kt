/*
 * Item binding that sets the inherited type from actionType and holds a selectable flag and an
 * observable selection state.
 */
package pl.dormevia.model.chipinedit

import androidx.databinding.ObservableField

import pl.dormevia.model.BaseItemBinding

class HtmlActionItemBinding(var actionType: Int, var isSelectable: Boolean) : BaseItemBinding() {

    /**
     * Starts as false and is an ObservableField, so bound views see later changes.
     */
    val isSelected: ObservableField<Boolean> = ObservableField(false)

    init {
        type = actionType
    }
}
