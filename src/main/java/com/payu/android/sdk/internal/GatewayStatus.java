/*
 * Availability state of a gateway, as read by Pbl.isActive.
 */
package com.payu.android.sdk.internal;

public enum GatewayStatus {
    ACTIVE,
    INACTIVE,
}
