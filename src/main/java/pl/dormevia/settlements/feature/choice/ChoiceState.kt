/*
 * Keeps the choice screen's data in underscore fields that the activity writes, and exposes them
 * to layouts under plain names.
 */
package pl.dormevia.settlements.feature.choice

import pl.dormevia.core.base.CommonState
import pl.dormevia.settlements.data.model.Choice

data class ChoiceState(
        var _choiceList: List<Choice>? = null,
        var _choice: Choice? = null,
        var _oldChoice: Choice? = null
) : CommonState() {
    // The layouts read the fields under these names.
    val choiceList: List<Choice>?
        get() = _choiceList
    /**
     * The setter writes through to _choice, so a selection made through the binding is the value
     * ChoiceActivity returns.
     */
    var choice: Choice?
        get() = _choice
        set(value) { _choice = value }
    val oldChoice: Choice?
        get() = _oldChoice
}
