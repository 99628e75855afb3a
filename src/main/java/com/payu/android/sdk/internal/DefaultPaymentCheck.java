/*
 * check returns a present decision for every result without reading it.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.event.WebAuthorizationEvent;
import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;
import com.payu.android.sdk.payment.model.OrderPaymentResult;

/**
 * Any other result is authorized on the payment provider's page.
 */
public class DefaultPaymentCheck implements PaymentCheck {
    @Override
    public Optional<PaymentDecision> check(OrderPaymentResult result) {
        return Optional.<PaymentDecision>of(new PaymentDecision() {
            @Override
            public AuthorizationEvent buildAuthorization(OrderPaymentResult orderResult) {
                // Reads the authorization details from the result passed here, not the one given
                // to check, and wraps them in a WebAuthorizationEvent.
                return new WebAuthorizationEvent(orderResult.getAuthorizationDetails());
            }
        });
    }
}
