/*
 * Gives a TextView white, vertically centered text at the content text size.
 */
package com.payu.android.sdk.internal;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class TextViewStyler {
    public void style(TextView textView) {
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The unit 2 is the scaled-pixel unit, so the size follows the user's font scale.
        textView.setTextSize(2, DimenSpec.CONTENT_TEXT_SIZE.get());
    }
}
