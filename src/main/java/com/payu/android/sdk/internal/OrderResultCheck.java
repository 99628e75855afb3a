/*
 * A PaymentCheck for CVV. check gives a PaymentDecision only when the result's authorization is
 * CVV. That decision builds a CvvAuthorizationEvent from the authorization details of the result
 * it is given.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.event.CvvAuthorizationEvent;
import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;
import com.payu.android.sdk.payment.model.OrderPaymentResult;

/**
 * A result that asks for the CVV is authorized with the CVV dialog.
 */
public class OrderResultCheck implements PaymentCheck {
    @Override
    public Optional<PaymentDecision> check(OrderPaymentResult result) {
        // Any other authorization kind, null included, gives absent.
        if (result.getAuthorization() != OrderPaymentResult.PaymentAuthorization.CVV) {
            return Optional.absent();
        }
        return Optional.<PaymentDecision>of(new PaymentDecision() {
            @Override
            public AuthorizationEvent buildAuthorization(OrderPaymentResult orderResult) {
                // Reads the details from orderResult, the argument of buildAuthorization, not from
                // the result that was checked.
                return new CvvAuthorizationEvent(orderResult.getAuthorizationDetails());
            }
        });
    }
}
