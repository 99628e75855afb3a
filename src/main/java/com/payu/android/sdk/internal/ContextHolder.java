/*
 * Holds a Context that DaggerApplicationComponent reads from its Builder.
 */
package com.payu.android.sdk.internal;

import android.content.Context;

public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
