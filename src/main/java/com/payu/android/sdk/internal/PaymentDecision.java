package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;
import com.payu.android.sdk.payment.model.OrderPaymentResult;

/**
 * How a payment is to be authorized.
 */
public interface PaymentDecision {
    AuthorizationEvent buildAuthorization(OrderPaymentResult result);
}
