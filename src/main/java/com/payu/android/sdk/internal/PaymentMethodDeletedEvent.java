package com.payu.android.sdk.internal;

/**
 * The payment provider deleted a method from the user's account.
 */
public class PaymentMethodDeletedEvent extends PaymentMethodRemovedEvent {
    public PaymentMethodDeletedEvent() {
        super(null);
    }
}
