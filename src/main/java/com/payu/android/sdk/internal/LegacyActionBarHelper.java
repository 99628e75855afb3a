/*
 * Shows the action bar icon in the logo slot; ActionBarHelper.forActivity picks this helper for
 * the middle SDK range.
 */
package com.payu.android.sdk.internal;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.squareup.picasso.Picasso;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class LegacyActionBarHelper extends ActionBarHelper {

    public LegacyActionBarHelper(ActionBar actionBar, Resources resources) {
        super(actionBar, resources);
    }

    @Override
    public void applyHomeStyle(ActionBar actionBar) {
        // Logo display must be turned on, or the drawable passed to setLogo would not take the
        // place of the app icon.
        actionBar.setDisplayUseLogoEnabled(true);
    }

    @Override
    public void setIcon(ActionBar actionBar, Drawable icon) {
        actionBar.setLogo(icon);
    }

    @Override
    public void loadIcon(Picasso picasso, String url) {
        // Transparent placeholder and error drawables keep the logo slot blank while the icon
        // loads and after a failure. Passing this as the target sends all three outcomes through
        // setIcon.
        picasso.load(url).error(new ColorDrawable(Color.TRANSPARENT)).placeholder(new ColorDrawable(Color.TRANSPARENT)).into(this);
    }
}
