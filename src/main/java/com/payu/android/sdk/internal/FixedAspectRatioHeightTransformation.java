/*
 * Scales a bitmap to the height given by a dimension spec while keeping its aspect ratio.
 */
package com.payu.android.sdk.internal;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public final class FixedAspectRatioHeightTransformation implements Transformation {
    public Resources resources;
    public DimenSpec dimension;

    public FixedAspectRatioHeightTransformation(Resources resources, DimenSpec dimenSpec) {
        this.resources = resources;
        this.dimension = dimenSpec;
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        // height holds the height-to-width ratio. For example, a 200x100 bitmap gives 0.5, and a
        // target of 48 px then gives a width of 48 / 0.5 = 96, truncated to int.
        float height = ((float) bitmap.getHeight()) / ((float) bitmap.getWidth());
        int px = this.dimension.getPx(this.resources);
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, (int) (((float) px) / height), px, true);
        // The source is recycled only when a new bitmap was made, since createScaledBitmap can
        // return the same object when the size is unchanged.
        if (scaleBitmap != bitmap) {
            bitmap.recycle();
        }
        return scaleBitmap;
    }

    @Override
    public final String key() {
        // The key is the same for every instance, whatever its dimension.
        return "FixedAspectRatioHeightTransformation";
    }
}
