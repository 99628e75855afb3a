/*
 * Delivers an event at most once through contentIfNotHandled, while peekContent reads it
 * regardless.
 */
package pl.dormevia.core.base

import java.io.Serializable

open class EventWrapper<out T>(private val content: T, val message: Serializable = "") {

    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
