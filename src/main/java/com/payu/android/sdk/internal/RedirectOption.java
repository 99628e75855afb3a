/*
 * A PaymentDecision that always builds a PexStrongAuthorizationInApplication from the result's
 * authorization details and mobile redirect address, whatever the result's authorization kind.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;
import com.payu.android.sdk.internal.payment.method.strategy.PexStrongAuthorizationInApplication;
import com.payu.android.sdk.payment.model.OrderPaymentResult;

/**
 * Authorization in the application that opens the result's mobile redirect address.
 */
public class RedirectOption implements PaymentDecision {
    @Override
    public AuthorizationEvent buildAuthorization(OrderPaymentResult result) {
        return new PexStrongAuthorizationInApplication(result.getAuthorizationDetails(), result.getRedirectMobileUri());
    }
}
