package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.OrderPaymentResult;

/**
 * Decides a payment's authorization when its result calls for this check's kind.
 */
public interface PaymentCheck {
    Optional<PaymentDecision> check(OrderPaymentResult result);
}
