package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.event.WebAuthorizationEvent;
import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;
import com.payu.android.sdk.payment.model.OrderPaymentResult;

/**
 * A result without an authorization address cannot be authorized on a page: the page step fails
 * at once through its error address.
 */
public class ErrorPaymentCheck implements PaymentCheck {
    @Override
    public Optional<PaymentDecision> check(OrderPaymentResult result) {
        if (!StringUtils.isNullOrEmpty(result.redirectUri)) {
            return Optional.absent();
        }
        return Optional.<PaymentDecision>of(new PaymentDecision() {
            @Override
            public AuthorizationEvent buildAuthorization(OrderPaymentResult orderResult) {
                return new WebAuthorizationEvent(orderResult.getAuthorizationDetails());
            }
        });
    }
}
