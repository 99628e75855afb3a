// Stand-in for the payment SDK's missing core (payment processing): see README, Stand-ins.
package com.payu.android.sdk.internal;

/**
 * Which pay-by-link banks the payment pages replace; none here.
 */
public class EasyPayReplacementRules {
}
