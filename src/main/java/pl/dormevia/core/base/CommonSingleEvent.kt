/*
 * Shared event kinds that any view model can send to its view.
 */
package pl.dormevia.core.base

enum class CommonSingleEvent : SingleEvent {
    BACK_PRESSED,
    SHOW_ERROR_DIALOG,
    SHOW_LOADING_DIALOG,
    HIDE_LOADING_DIALOG,
    UPDATE_BINDING,
    VALIDATE,
    VALIDATION_CONDUCTED,
}
