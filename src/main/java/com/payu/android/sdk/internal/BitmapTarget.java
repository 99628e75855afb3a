/*
 * Adapts a Picasso load to a callback that also receives the index fixed at construction, so one
 * callback can serve many loads and tell which one finished. Placeholder and failure callbacks do
 * nothing, so a failed load never reaches the callback.
 */
package com.payu.android.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class BitmapTarget implements Target {
    public BitmapCallback callback;
    public int index;

    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap, int i);
    }

    public BitmapTarget(BitmapCallback bitmapCallback, int index) {
        // The callback is checked here because onBitmapLoaded calls it without any null check.
        Preconditions2.checkNotNull(bitmapCallback, "Target cannot be null");
        this.callback = bitmapCallback;
        this.index = index;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        this.callback.onBitmapReady(bitmap, this.index);
    }

    @Override
    public final void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }
}
