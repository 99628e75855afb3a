package com.payu.android.sdk.internal;

/**
 * An authorization page's address failed the security checks.
 */
public class ConnectionNotSecureEvent {
    public final String url;

    public ConnectionNotSecureEvent(String url) {
        this.url = url;
    }
}
