package com.payu.android.sdk.internal;

/**
 * The bus as the merchant's PaymentEventBus sees it.
 */
public interface EventDispatcher {
    void subscribe(Object subscriber, boolean sticky, int priority);

    void unsubscribe(Object subscriber);

    boolean hasSubscriberForEvent(Class<?> eventClass);

    void post(Object event);
}
