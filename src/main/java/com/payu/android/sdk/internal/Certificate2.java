package com.payu.android.sdk.internal;

/**
 * A certificate that pinning accepts for a host.
 */
public class Certificate2 {
    public final String host;
    public final String fingerprint;

    public Certificate2(String host, String fingerprint) {
        this.host = host;
        this.fingerprint = fingerprint;
    }
}
