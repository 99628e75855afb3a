package app.common

/**
 * Told each time the watched text changes (see app.form.CallbackTextWatcher).
 */
interface TextChangeCallback {
    fun onTextChanged(text: String)
}
