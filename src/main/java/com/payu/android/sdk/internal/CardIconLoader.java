/*
 * Loads two icons for a CVV field, a normal one and an error one, through a MultiBitmapLoader
 * backed by Picasso. Once both bitmaps arrive it combines them into a StateListDrawable: the
 * selected state shows the error icon, every other state the normal icon. The drawable goes in the
 * right compound drawable slot of the target text view. If the view has not been measured yet,
 * this waits until its first pre-draw pass.
 */
package com.payu.android.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public final class CardIconLoader implements MultiBitmapLoader.BitmapsCallback {

    /**
     * Keys are view state attributes mapped to the asset for that state; key 0 stands for the
     * default state.
     */
    public static final Map<Integer, Asset> stateIcons = new HashMap<>();

    static {
        stateIcons.put(android.R.attr.state_selected, Asset.CVV_FIELD_ERROR_ICON);
        stateIcons.put(0, Asset.CVV_FIELD_ICON);
    }

    public CvvInputFilter cardView;

    public TextView target;

    public MultiBitmapLoader loader;

    public CardIconLoader(Picasso picasso, CvvInputFilter view, TextView target, EnvironmentRestClient restClient) {
        this.cardView = view;
        this.target = target;
        loader = new MultiBitmapLoader(picasso, stateIcons, this, restClient);
    }

    /**
     * Starts one Picasso request per asset. Each target carries its state key so the loaded
     * bitmaps can be matched back to states, and it is stored in pendingTargets so it stays
     * referenced while loading.
     */
    public void loadIcons() {
        for (Map.Entry<Integer, Asset> entry : loader.assets.entrySet()) {
            BitmapTarget bitmapTarget = new BitmapTarget(new MultiBitmapLoaderCallback(loader), entry.getKey());
            loader.pendingTargets.add(bitmapTarget);
            loader.picasso.load(loader.options.getUrl(entry.getValue().getPath())).into(bitmapTarget);
        }
    }

    @Override
    public void onBitmapsLoaded(final Map<Integer, Bitmap> bitmaps) {
        // Icon bounds depend on the view's size, so a width of 0 means the view has not been laid
        // out yet.
        if (target.getWidth() > 0) {
            applyCompoundIcons(bitmaps);
        } else {
            // wait until the view is measured so the icon bounds can be computed
            target.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself first, so the icons are applied exactly once
                    // rather than on every draw.
                    target.getViewTreeObserver().removeOnPreDrawListener(this);
                    applyCompoundIcons(bitmaps);
                    return true;
                }
            });
        }
    }

    /**
     * The state list takes the default icon's bounds. The left, top and bottom compound drawables
     * are kept, and only the right slot is replaced.
     */
    private void applyCompoundIcons(Map<Integer, Bitmap> icons) {
        Drawable icon = CvvInputFilter.buildIcon(target, icons.get(0), 0);
        Rect oldBounds = icon.copyBounds();
        StateBuilder drawableBuilder = new StateBuilder();
        drawableBuilder.selectedDrawable = CvvInputFilter.buildIcon(target, icons.get(android.R.attr.state_selected), 0);
        drawableBuilder.defaultDrawable = icon;
        StateListDrawable drawable = drawableBuilder.build();
        drawable.setBounds(oldBounds);
        Drawable[] compoundDrawables = target.getCompoundDrawables();
        target.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3]);
    }
}
