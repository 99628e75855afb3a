/*
 * Passes the same three lists unchanged to PaymentMethodsFetchedEvent. Only the type differs, so
 * subscribers can tell a load apart.
 */
package com.payu.android.sdk.internal;

import java.util.List;

/**
 * The payment methods a RetrievePaymentMethodsRequest loaded.
 */
public class PaymentMethodsLoadedEvent extends PaymentMethodsFetchedEvent {
    public PaymentMethodsLoadedEvent(List<Token> paymentMethods, List<Pbl> pbls, List<Token> selectedMethods) {
        super(paymentMethods, pbls, selectedMethods);
    }
}
