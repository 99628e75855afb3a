/*
 * Lists the four directions a scroll or swipe can move in.
 */
package pl.dormevia.core.util

enum class ScrollDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
