package com.payu.android.sdk.internal.event;

/**
 * The SDK's own screens close on it when a payment succeeded.
 */
public class PaymentSuccessInternalEvent {
}
