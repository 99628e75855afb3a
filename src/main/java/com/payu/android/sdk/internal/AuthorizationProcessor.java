/*
 * Holds a pending event queue, a loading indicator and the package manager in final fields set by
 * the constructor. It has no behaviour of its own.
 */
package com.payu.android.sdk.internal;

import android.content.pm.PackageManager;

/**
 * What AuthorizationService carries a payment on with.
 */
public class AuthorizationProcessor {
    public final PendingEventQueue eventQueue;
    public final LoadingIndicator loadingIndicator;
    public final PackageManager packageManager;

    public AuthorizationProcessor(PendingEventQueue eventQueue, LoadingIndicator loadingIndicator, PackageManager packageManager) {
        this.eventQueue = eventQueue;
        this.loadingIndicator = loadingIndicator;
        this.packageManager = packageManager;
    }
}
