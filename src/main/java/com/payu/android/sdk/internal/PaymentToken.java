package com.payu.android.sdk.internal;

/**
 * An Android Pay payment token as the payment services take it.
 */
public class PaymentToken {
    public String payload;
    public String protocolVersion;
    public String signature;

    public static final class Builder {
        public final PaymentToken token = new PaymentToken();
    }
}
