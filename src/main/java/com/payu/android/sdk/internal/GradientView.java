/*
 * Paints a top-to-bottom gradient background, from black at about 25% opacity (alpha 0x40 of 0xFF)
 * to fully transparent.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * A shadow under the address bar.
 */
public class GradientView extends View {
    public GradientView(Context context) {
        super(context);
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.argb(0x40, 0, 0, 0), Color.TRANSPARENT}));
    }
}
