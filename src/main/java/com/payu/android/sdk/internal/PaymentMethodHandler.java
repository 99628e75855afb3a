package com.payu.android.sdk.internal;

/**
 * Gives, for the selected payment method, the action that pays an order with it.
 */
public interface PaymentMethodHandler extends MethodVisitor<PaymentMethodAction> {
}
