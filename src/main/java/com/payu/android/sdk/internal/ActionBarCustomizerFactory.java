/*
 * Holds the four action bar dependencies and builds a new ActionBarCustomizer on each create call.
 * Every customizer gets the same dependency instances. The fields are public and mutable, so
 * reassigning one changes what later customizers receive.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;

import com.squareup.picasso.Picasso;

public final class ActionBarCustomizerFactory {
    public EnvironmentRestClient stringProvider;
    public Picasso picasso;
    public TitleViewProvider titleViewProvider;
    public ActionBarIconHelper actionBarHelper;

    public ActionBarCustomizerFactory(EnvironmentRestClient stringProvider, Picasso picasso,
                               TitleViewProvider titleViewProvider,
                               ActionBarIconHelper actionBarHelper) {
        this.stringProvider = stringProvider;
        this.picasso = picasso;
        this.titleViewProvider = titleViewProvider;
        this.actionBarHelper = actionBarHelper;
    }

    public ActivityPresenter<Activity> create() {
        return new ActionBarCustomizer(stringProvider, picasso, titleViewProvider, actionBarHelper);
    }
}
