/*
 * Abstract base for operations that carry an optional source object.
 */
package pl.dormevia.core.base.data.operation

abstract class BaseOperation<out Type>(open val source: Any?)
