package com.payu.android.sdk.internal;

/**
 * The SDK bus as the payment method screens use it.
 */
public interface PaymentEventBus extends SdkEventBus {
    void register(Object subscriber, boolean sticky, int priority);

    void unregister(Object subscriber);
}
