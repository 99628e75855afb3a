/*
 * Callback contract with one method that takes no arguments and returns nothing.
 */
package pl.dormevia.core.data.model

interface DataListener {
    fun callMethod()
}
