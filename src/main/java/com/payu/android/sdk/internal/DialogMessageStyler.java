/*
 * Styles a TextView as a dialog message with a fixed text size, a fixed colour and equal padding
 * on every side.
 */
package com.payu.android.sdk.internal;

import android.widget.TextView;

public final class DialogMessageStyler implements ActivityPresenter<TextView> {
    @Override
    public void setupView(TextView textView) {
        applyStyle(textView);
    }

    public static void applyStyle(TextView textView) {
        // The unit value 2 is TypedValue.COMPLEX_UNIT_SP, so the size is in scale-independent
        // pixels.
        textView.setTextSize(2, DimenSpec.DIALOG_MESSAGE_TEXT_SIZE.get());
        textView.setTextColor(0xFFD0021B);

        // The dimension is converted to pixels for this view's context, and the same value is used
        // for all four sides.
        int padding = DimenSpec.MARGIN_BIG.getPx(textView.getContext());
        textView.setPadding(padding, padding, padding, padding);

    }
}
