// Stand-in for the payment SDK's missing core (payment processing): see README, Stand-ins.
package com.payu.android.sdk.internal;

/**
 * Decides how a payment that the payment services accepted is authorized.
 */
public class CompositeAuthorizationHandler {
    public final EasyPayReplacer easyPayReplacer;

    public CompositeAuthorizationHandler(EasyPayReplacer easyPayReplacer) {
        this.easyPayReplacer = easyPayReplacer;
    }
}
