// Stand-in for the payment SDK's missing core (configuration part): see README, Stand-ins.
package com.payu.android.sdk.internal;

import android.content.Context;

/**
 * Keeps the merchant's application context for the SDK's parts that have none of their own.
 */
public class ContextStorage {
    private static Context applicationContext;

    public final Context context;

    public ContextStorage(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void store() {
        synchronized (ContextStorage.class) {
            applicationContext = context;
        }
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
