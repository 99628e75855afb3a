/*
 * A narrower removal failure, sitting under PaymentMethodRemovalFailedEvent and ErrorEvent without
 * adding members.
 */
package com.payu.android.sdk.internal;

public class PaymentMethodDeleteErrorEvent extends PaymentMethodRemovalFailedEvent {
}
