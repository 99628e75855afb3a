/*
 * Names the end of a vertical list that a scroll was pushed past.
 */
package pl.dormevia.core.util

enum class OverScrollDirection {
    TOP,
    BOTTOM
}
