package app.form

import android.text.Editable
import android.text.TextWatcher
import app.common.TextChangeCallback

/**
 * Hands every change of the watched text to its callback.
 */
class CallbackTextWatcher(private val callback: TextChangeCallback) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        callback.onTextChanged(s?.toString() ?: "")
    }
}
