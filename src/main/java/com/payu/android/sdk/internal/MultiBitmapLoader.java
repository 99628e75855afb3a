/*
 * Holds the state of a batch of bitmap loads keyed by integer index: the assets to load, the
 * bitmaps received so far, the targets, the Picasso instance and the final callback.
 * MultiBitmapLoaderCallback fills bitmaps and fires the callback once its size reaches the asset
 * count.
 */
package com.payu.android.sdk.internal;

import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiBitmapLoader {
    public final Map<Integer, Asset> assets;
    public Map<Integer, Bitmap> bitmaps;
    public BitmapsCallback callback;
    public EnvironmentRestClient options;
    public final Picasso picasso;
    public List<BitmapTarget> pendingTargets;

    public interface BitmapsCallback {
        void onBitmapsLoaded(Map<Integer, Bitmap> map);
    }

    public MultiBitmapLoader(Picasso picasso, Map<Integer, Asset> map, BitmapsCallback bitmapsCallback, EnvironmentRestClient callOptions) {
        this.picasso = picasso;
        this.assets = map;
        this.callback = bitmapsCallback;
        this.options = callOptions;
        // Both collections are presized to the asset count.
        this.bitmaps = new HashMap(map.size());
        this.pendingTargets = new ArrayList(map.size());
    }
}
