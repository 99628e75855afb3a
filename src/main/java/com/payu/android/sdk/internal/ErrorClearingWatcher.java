/*
 * A TextWatcher that removes the error message from a given EditText whenever the text it watches
 * changes.
 */
package com.payu.android.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ErrorClearingWatcher implements TextWatcher {

    public EditText editText;

    public ErrorClearingWatcher(EditText editText) {
        // Fails early on null, so onTextChanged needs no null check.
        Preconditions2.checkNotNull(editText, "dependentEditText is not nullable");
        this.editText = editText;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Clears on every change, even when the new text is still invalid. Validation must run
        // again to show an error.
        editText.setError(null);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // No implementation
    }

}
