package com.payu.android.sdk.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the events that reach the merchant's PaymentEventBus subscribers. One that is posted
 * while no subscriber takes it waits in PendingEventQueue.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MerchantEvent {
}
