// Stand-in for the payment SDK's missing core (payment processing): see README, Stand-ins.
package com.payu.android.sdk.internal;

/**
 * Asks the user to authorize a payment again; no payment here needs it.
 */
public class ReauthorizationHandler {
}
