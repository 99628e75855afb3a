package com.payu.android.sdk.internal;

/**
 * A long press on a saved payment method: the chooser asks whether to remove it.
 */
public class RemoveMethodPromptEvent extends RemoveMethodClickedEvent {
    public RemoveMethodPromptEvent(PaymentMethod paymentMethod) {
        super(paymentMethod.token);
    }
}
