// Stand-in for the payment SDK's missing core (payment processing): see README, Stand-ins.
package com.payu.android.sdk.internal;

public class Requester {
    public final RequestCallback callback;

    public Requester(RequestCallback callback) {
        this.callback = callback;
    }
}
