/*
 * Converts a dimension in a given unit, dp when no unit is passed, to whole pixels using the
 * screen's display metrics.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class PixelUtils {

    public static int toPixels(Context context, int dimen) {
        return toPixels(context.getResources(), TypedValue.COMPLEX_UNIT_DIP, dimen);
    }

    public static int toPixels(Resources resources, int unit, int dimen) {
        // The float result is truncated, so 3 dp at density 1.5 gives 4.5 and yields 4 px.
        final int pixels = (int) TypedValue.applyDimension(unit, dimen, resources.getDisplayMetrics());
        return pixels;
    }
}
