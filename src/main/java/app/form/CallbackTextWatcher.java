/*
 * Adapts TextWatcher to TextChangeCallback: only afterTextChanged reports, so each edit reaches
 * the callback once, as the field's whole new text.
 */
package app.form;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.TextChangeCallback;

/**
 * Hands every finished edit of a field to its TextChangeCallback.
 */
public class CallbackTextWatcher implements TextWatcher {
    private final TextChangeCallback callback;

    public CallbackTextWatcher(TextChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The callback gets a String, which later edits of the field do not change.
        callback.onTextChanged(s.toString());
    }
}
