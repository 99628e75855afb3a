/*
 * Sets up an activity's platform action bar for the SDK screens. The default title is replaced by
 * a custom title view, and the bar gets a fixed opaque ARGB background. An ActionBarIconHelper
 * applies its home style and then loads an icon from a URL, so the icon can appear after customize
 * has returned.
 */
package com.payu.android.sdk.internal;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;

import com.squareup.picasso.Picasso;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActionBarCustomizer implements ActivityPresenter<Activity> {
    public static final String TAG = "ju";

    public final Picasso picasso;
    public final EnvironmentRestClient stringProvider;
    public final TitleViewProvider titleViewProvider;
    public final ActionBarIconHelper actionBarHelper;

    public ActionBarCustomizer(EnvironmentRestClient stringProvider, Picasso picasso,
                                   TitleViewProvider titleViewProvider,
                                   ActionBarIconHelper actionBarHelper) {
        this.picasso = picasso;
        this.stringProvider = stringProvider;
        this.titleViewProvider = titleViewProvider;
        this.actionBarHelper = actionBarHelper;
    }

    @Override
    public void customize(Activity activity) {
        // Precondition: the activity must have an action bar, because getActionBar returns null
        // otherwise and the next call would throw a NullPointerException.
        ActionBar actionBar = activity.getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setBackgroundDrawable(new ColorDrawable(0xffa6c307));
        actionBarHelper.applyHomeStyle(actionBar);
        // The asset path is turned into a full URL by the environment client before Picasso
        // fetches it.
        String url = stringProvider.getUrl(Asset.ACTION_BAR_ICON.getPath());
        actionBarHelper.loadIcon(picasso, url);
        // -1 is MATCH_PARENT for both width and height, so the title view fills the whole
        // custom-view area.
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(-1, -1);
        actionBar.setCustomView(titleViewProvider.createTitleView(activity, activity.getTitle()), params);
    }
}
