/*
 * Declares ValueCallback, an interface with no members that BottomReachedScrollListener casts.
 */
package app.forms.listeners

interface ValueCallback {
}
