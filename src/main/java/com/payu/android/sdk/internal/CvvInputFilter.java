/*
 * buildIcon and createDrawable return the same result: a drawable whose bounds are already set, so
 * it needs no further sizing.
 */
package com.payu.android.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Sizes the icons drawn in the card fields to the field's text.
 */
public class CvvInputFilter {
    public static Drawable createDrawable(TextView textView, Bitmap bitmap, int size) {
        // A null bitmap yields a transparent colour drawable that still takes up the space.
        Drawable drawable = bitmap == null ? new ColorDrawable(0) : new BitmapDrawable(textView.getResources(), bitmap);
        int height = size > 0 ? size : Math.round(textView.getTextSize());
        // Keeps the bitmap's aspect ratio with integer division, e.g. height 40 and a 60x30 bitmap
        // give width 80; a null or zero-height bitmap gives a square.
        int width = bitmap == null || bitmap.getHeight() == 0 ? height : height * bitmap.getWidth() / bitmap.getHeight();
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    public static Drawable buildIcon(TextView textView, Bitmap bitmap, int size) {
        return createDrawable(textView, bitmap, size);
    }
}
