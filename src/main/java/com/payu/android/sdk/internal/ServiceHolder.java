/*
 * Wraps a single DefaultClock in a public field.
 */
package com.payu.android.sdk.internal;

public final class ServiceHolder {
    public DefaultClock service;

    public ServiceHolder(DefaultClock service) {
        this.service = service;
    }
}
