// Stand-in for the payment SDK's missing core (configuration part): see README, Stand-ins.
package com.payu.android.sdk.internal;

/**
 * The settings an AuthorizationService starts the SDK with.
 */
public class DefaultSecurityUtil {
}
