/*
 * Declares FocusCallback, an interface with no members that FocusCallbackAdapter casts.
 */
package app.forms.listeners

interface FocusCallback {

}
