/*
 * Announces that a payment method was removed, carrying its Token. The token can be null, as
 * PaymentMethodDeletedEvent passes.
 */
package com.payu.android.sdk.internal;

public class PaymentMethodRemovedEvent {
    public final Token paymentMethod;

    public PaymentMethodRemovedEvent(Token paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Token getPaymentMethod() {
        return paymentMethod;
    }
}
