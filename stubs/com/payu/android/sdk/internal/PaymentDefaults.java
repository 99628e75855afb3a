// Stand-in for the payment SDK's missing core (configuration part): see README, Stand-ins.
package com.payu.android.sdk.internal;

/**
 * The settings a PaymentService starts the SDK with.
 */
public class PaymentDefaults {
}
