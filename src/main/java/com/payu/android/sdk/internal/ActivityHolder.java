/*
 * Holds one Activity in a final field, set once.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;

public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
