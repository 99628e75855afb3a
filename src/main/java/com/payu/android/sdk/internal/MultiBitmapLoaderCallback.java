/*
 * Collects each delivered bitmap into its loader under the index carried by BitmapTarget.
 */
package com.payu.android.sdk.internal;

import android.graphics.Bitmap;

public final class MultiBitmapLoaderCallback implements BitmapTarget.BitmapCallback {
    public final MultiBitmapLoader loader;

    public MultiBitmapLoaderCallback(MultiBitmapLoader multiBitmapLoader) {
        this.loader = multiBitmapLoader;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap, int i) {
        // A repeated index overwrites its entry without raising the count. For example, with 3
        // assets the callback fires on the third distinct index, and again on any later delivery.
        this.loader.bitmaps.put(Integer.valueOf(i), bitmap);
        // Notify only once every requested bitmap has arrived.
        if (this.loader.bitmaps.size() == this.loader.assets.size() && this.loader.callback != null) {
            this.loader.callback.onBitmapsLoaded(this.loader.bitmaps);
        }
    }
}
