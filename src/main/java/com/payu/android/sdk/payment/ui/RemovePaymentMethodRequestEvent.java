/*
 * Carries the token of a payment method whose removal the user confirmed, and the list activity
 * posts it on its event bus.
 */
package com.payu.android.sdk.payment.ui;

import com.payu.android.sdk.internal.Token;

public class RemovePaymentMethodRequestEvent {

    public final Token paymentMethod;

    public RemovePaymentMethodRequestEvent(Token paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Token getPaymentMethod() {
        return paymentMethod;
    }
}
