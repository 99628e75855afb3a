/*
 * Each call builds a new ActionBarCustomizerFactory from the content client, a Picasso for the
 * activity, a new RequestFactory and the activity's ActionBarHelper, then returns the presenter it
 * creates.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;

import com.squareup.picasso.Picasso;

/**
 * The action bar style of the SDK's screens.
 */
public class DefaultStyleFactory {
    public ActivityPresenter<Activity> create(Activity activity, EnvironmentRestClient restClient) {
        return new ActionBarCustomizerFactory(restClient, Picasso.with(activity), new RequestFactory(),
                ActionBarHelper.forActivity(activity)).create();
    }
}
