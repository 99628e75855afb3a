/*
 * Base class for list item bindings, with a mutable integer type defaulting to 0.
 */
package pl.dormevia.model

abstract class BaseItemBinding {
    var type = 0
}
