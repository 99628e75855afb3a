/*
 * Contract for styling the action bar's home entry and loading its icon through Picasso from a
 * URL.
 */
package com.payu.android.sdk.internal;

import android.app.ActionBar;

import com.squareup.picasso.Picasso;

/**
 * Styles the action bar's home icon and loads it.
 */
public interface ActionBarIconHelper {
    /**
     * This implementation ignores both calls, so callers can hold it instead of null.
     */
    ActionBarIconHelper NONE = new ActionBarIconHelper() {
        @Override
        public void applyHomeStyle(ActionBar actionBar) {
        }

        @Override
        public void loadIcon(Picasso picasso, String url) {
        }
    };

    void applyHomeStyle(ActionBar actionBar);

    void loadIcon(Picasso picasso, String url);
}
