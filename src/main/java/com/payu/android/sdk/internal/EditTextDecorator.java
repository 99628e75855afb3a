/*
 * decorate and applyStyle do the same work: dark grey text, a single line, and the size from
 * DimenSpec.CONTENT_TEXT_SIZE.
 */
package com.payu.android.sdk.internal;

import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The SDK's input text style.
 */
public class EditTextDecorator {
    public void decorate(TextView view) {
        applyStyle(view);
    }

    public void applyStyle(TextView view) {
        view.setTextColor(Color.DKGRAY);
        // The size is in sp, so it scales with the user's font setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, DimenSpec.CONTENT_TEXT_SIZE.get());
        view.setSingleLine(true);
    }
}
