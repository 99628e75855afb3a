/*
 * Colours a view's background. A view without one gets a plain colour drawable, and otherwise the
 * existing drawable is tinted.
 */
package com.payu.android.sdk.internal.widget.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Tints a view's background with the branding colour.
 */
public class BackgroundDrawableColorSetter {
    public void modifyBackgroundDrawableColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background == null) {
            view.setBackground(new ColorDrawable(color));
        } else {
            // mutate keeps the filter off other views that share this drawable's state.
            background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
