// Stand-in for the payment SDK's missing core (payment processing): see README, Stand-ins.
package com.payu.android.sdk.internal;

/**
 * Receives the result of an Android Pay payment.
 */
public class PaymentCallback {
}
