/*
 * Checks whether device credential storage is unlocked and asks the user to unlock it, choosing a
 * path by API level. Below API 23 it asks the given KeystoreClient for its state. From 23 on it
 * only tests that the AndroidKeyStore type is available, and the client is not kept. requestUnlock
 * returns true at once when storage is already unlocked; otherwise it launches the system unlock
 * screen.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.security.KeyStore;
import java.security.KeyStoreException;

public final class KeystoreUnlocker {

    public Context context;
    public KeystoreClient keystore;

    /**
     * From API 23 the client is dropped, because isUnlocked never reads it on that path.
     */
    public static KeystoreUnlocker create(final Context context, final KeystoreClient keystore) {
        return Build.VERSION.SDK_INT < 23 ? new KeystoreUnlocker(context, keystore) : new KeystoreUnlocker(context);
    }

    public KeystoreUnlocker(Context context) {
        this.context = context;
    }

    public KeystoreUnlocker(final Context context, final KeystoreClient keystore) {
        this.context = context;
        this.keystore = keystore;
    }

    public final boolean isUnlocked() {
        if (Build.VERSION.SDK_INT < 23) {
            return keystore.getState() == KeystoreClient.KeystoreState.UNLOCKED;
        }
        try {
            // Getting an instance only shows that the provider type exists; the keystore is not
            // loaded here.
            KeyStore.getInstance("AndroidKeyStore");
            return true;
        } catch (KeyStoreException e) {
            return false;
        }
    }

    public final boolean requestUnlock(final Activity activity, final int requestCode) {
        if (isUnlocked()) {
            return true;
        }
        try {
            Intent intent = new Intent("com.android.credentials.UNLOCK");
            // The result arrives with the caller's request code. A true return means the screen was started,
            // not that unlocking finished.
            activity.startActivityForResult(intent, requestCode);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
