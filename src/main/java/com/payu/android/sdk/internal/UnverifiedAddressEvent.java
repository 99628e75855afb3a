/*
 * Event carrying one address string that was not verified.
 */
package com.payu.android.sdk.internal;

public class UnverifiedAddressEvent {
    public final String address;

    public UnverifiedAddressEvent(String address) {
        this.address = address;
    }
}
