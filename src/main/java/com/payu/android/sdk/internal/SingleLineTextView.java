/*
 * Defines a TextView limited to one line, truncated with an ellipsis at the end, in a fixed colour
 * and a small text size.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

public final class SingleLineTextView extends TextView {

    public SingleLineTextView(Context context) {
        super(context);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTextColor(0xFF94969B);
        // The single-argument setTextSize takes scale-independent pixels.
        setTextSize(DimenSpec.SMALL_TEXT_SIZE.get());
    }
}
