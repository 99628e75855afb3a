/*
 * Holds an Android PackageManager in a public final field, so it can be passed around under its
 * own type.
 */
package com.payu.android.sdk.internal;

import android.content.pm.PackageManager;

public class PackageManagerWrapper {
    public final PackageManager packageManager;

    public PackageManagerWrapper(PackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
