package common.util.text.builder

import pl.dormevia.model.BaseItemBinding
import pl.dormevia.model.chipinedit.HtmlActionItemBinding

/**
 * Sets the selected state of the editor action of the given type in a list of editor actions.
 */
object MessageBuilder {
    fun setFlag(actionType: Int, selected: Boolean, items: List<BaseItemBinding>) {
        items.filterIsInstance<HtmlActionItemBinding>()
            .filter { it.actionType == actionType }
            .forEach { it.isSelected.set(selected) }
    }
}
