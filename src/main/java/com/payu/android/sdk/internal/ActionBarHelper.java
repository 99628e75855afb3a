/*
 * Base class for the version-specific icon helpers; it is both the icon helper and the Picasso
 * Target that receives the image. Picasso's placeholder, error and loaded callbacks all go to the
 * subclass's setIcon on the action bar stored at construction, so a subclass only decides where
 * the drawable is shown. forActivity chooses the subclass from the running SDK level.
 */
package com.payu.android.sdk.internal;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class ActionBarHelper implements ActionBarIconHelper, Target {
    public static final String TAG = "jq";

    public final ActionBar actionBar;
    public final Resources resources;

    public abstract void setIcon(ActionBar actionBar, Drawable icon);

    public ActionBarHelper(ActionBar actionBar, Resources resources) {
        this.actionBar = actionBar;
        this.resources = resources;
    }

    /**
     * The at-least-21 range is tested first, so a level that falls in both ranges gets the
     * Lollipop helper. Example: SDK 23 gets Lollipop, SDK 19 gets legacy, and SDK 10 gets
     * ActionBarIconHelper.NONE.
     */
    public static ActionBarIconHelper forActivity(Activity activity) {
        if (ValueRange.atLeast(21).contains(Build.VERSION.SDK_INT)) {
            return new LollipopActionBarHelper(activity.getActionBar(), activity.getResources());
        }
        if (ValueRange.between(14, 21).contains(Build.VERSION.SDK_INT)) {
            return new LegacyActionBarHelper(activity.getActionBar(), activity.getResources());
        }
        return ActionBarIconHelper.NONE;
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        setIcon(actionBar, errorDrawable);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        setIcon(actionBar, placeHolderDrawable);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        new StringBuilder("onBitmapLoaded ").append(from.toString());
        // Passing the resources sets the drawable's density from the display, so the bitmap is
        // scaled for the screen instead of being drawn at its raw pixel size.
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        setIcon(actionBar, drawable);
    }
}
