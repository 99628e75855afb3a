package com.payu.android.sdk.internal;

import android.content.Context;

import com.payu.android.sdk.payment.model.OrderPaymentResult;

/**
 * Carries on a payment that the merchant's server created, as its result says.
 */
public interface PaymentAuthorizer {
    void handle(Context context, OrderPaymentResult result);

    default void authorize(Context context, OrderPaymentResult result) {
        handle(context, result);
    }
}
