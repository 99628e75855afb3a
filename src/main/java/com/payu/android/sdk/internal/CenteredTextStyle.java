/*
 * Text style that applies the base EditTextDecorator style first and then overrides it:
 * medium-minus text size, centered gravity, one line, and MARGIN_MEDIUM padding on every side.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public final class CenteredTextStyle extends EditTextDecorator {

    @Override
    public void applyStyle(TextView view) {
        // The base style runs first so the size, gravity and padding set here take precedence over
        // it.
        super.applyStyle(view);
        Context context = view.getContext();
        int padding = DimenSpec.MARGIN_MEDIUM.getPx(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, DimenSpec.MEDIUM_MINUS_TEXT_SIZE.get());
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablePadding(DimenSpec.MARGIN_SMALL.getPx(context));
        view.setPadding(padding, padding, DimenSpec.MARGIN_MEDIUM.getPx(context), padding);
        view.setMaxLines(1);
    }
}
