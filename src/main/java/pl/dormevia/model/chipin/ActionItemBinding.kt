/*
 * Item binding that copies the constructor's actionType into the inherited type field when it is
 * created.
 */
package pl.dormevia.model.chipin

import pl.dormevia.model.BaseItemBinding

class ActionItemBinding(var actionType: Int) : BaseItemBinding() {

    init {
        type = actionType
    }
}
