/*
 * A narrower fetch failure under PaymentMethodsFetchFailedEvent. It adds no members.
 */
package com.payu.android.sdk.internal;

public class PaymentMethodsErrorEvent extends PaymentMethodsFetchFailedEvent {
}
