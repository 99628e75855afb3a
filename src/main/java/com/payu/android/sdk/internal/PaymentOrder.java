package com.payu.android.sdk.internal;

/**
 * An order paid with an Android Pay token.
 */
public class PaymentOrder {
    public PaymentToken paymentToken;
    public String orderId;

    public static final class Builder {
        public final PaymentOrder order = new PaymentOrder();
    }
}
