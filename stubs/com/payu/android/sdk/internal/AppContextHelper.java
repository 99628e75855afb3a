// Stand-in for the payment SDK's missing core (configuration part): see README, Stand-ins.
package com.payu.android.sdk.internal;

import android.content.Context;

/**
 * The merchant application as the SDK's configuration sees it.
 */
public class AppContextHelper {
    public final Context context;

    public AppContextHelper(Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }
}
