package com.payu.android.sdk.internal;

public class RemoveMethodPromptEvent {
    public final PaymentMethod paymentMethod;

    public RemoveMethodPromptEvent(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
