/*
 * Shows the action bar icon as the home-as-up indicator on SDK 21 and above. applyHomeStyle hides
 * that indicator at first. The first setIcon call, from any of the three Picasso callbacks, turns
 * it back on with the new drawable.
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

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class LollipopActionBarHelper extends ActionBarHelper {

    public LollipopActionBarHelper(ActionBar actionBar, Resources resources) {
        super(actionBar, resources);
    }

    @Override
    public void applyHomeStyle(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    @Override
    public void setIcon(ActionBar actionBar, Drawable icon) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(icon);
    }

    @Override
    public void loadIcon(Picasso picasso, String url) {
        // The bitmap goes through FixedAspectRatioHeightTransformation with the Lollipop icon
        // height from DimenSpec before Picasso passes it to onBitmapLoaded.
        picasso.load(url)
                .error(new ColorDrawable(Color.TRANSPARENT))
                .placeholder(new ColorDrawable(Color.TRANSPARENT))
                .transform(new FixedAspectRatioHeightTransformation(resources, DimenSpec.LOLLIPOP_ACTION_BAR_ICON_HEIGHT))
                .into(this);
    }
}
