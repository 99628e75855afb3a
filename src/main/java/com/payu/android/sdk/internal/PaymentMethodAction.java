package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.Order;

/**
 * What paying an order with one payment method does.
 */
public interface PaymentMethodAction {
    void apply(Order order);
}
