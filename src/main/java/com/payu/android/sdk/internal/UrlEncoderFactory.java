/*
 * Makes a new UrlEncoder on every call; nothing is cached.
 */
package com.payu.android.sdk.internal;

public final class UrlEncoderFactory {
    private UrlEncoderFactory() {
    }

    public static UrlEncoder create() {
        return new UrlEncoder();
    }
}
