/*
 * Limits how many characters an EditText accepts.
 */
package com.payu.android.sdk.internal;

import android.text.InputFilter;
import android.widget.EditText;

public final class InputHelper {
    private InputHelper() {
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        // setFilters replaces every existing filter, so any earlier filters are lost.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
