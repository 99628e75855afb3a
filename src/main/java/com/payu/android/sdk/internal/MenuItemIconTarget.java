/*
 * Sets a loaded bitmap as a menu item's icon and changes the item's show-as-action mode through
 * MenuItems. Placeholder and failure callbacks do nothing, so the item keeps its current icon
 * until a bitmap arrives.
 */
package com.payu.android.sdk.internal;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class MenuItemIconTarget implements Target {
    public MenuItem menuItem;
    public Resources resources;

    public MenuItemIconTarget(MenuItem menuItem, Resources resources) {
        this.menuItem = menuItem;
        this.resources = resources;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        MenuItems.setShowAsAction(this.menuItem, 2);
        // Passing resources lets BitmapDrawable use the screen density when sizing the bitmap.
        this.menuItem.setIcon(new BitmapDrawable(this.resources, bitmap));
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public final void onBitmapFailed(Drawable drawable) {
    }
}
