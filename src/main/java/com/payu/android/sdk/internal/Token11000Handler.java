/*
 * Chain link that matches only an order whose amount, taken as a long, is exactly 11000. For that
 * order it returns a random payment id, a fixed redirect URI and CVV authorization. Any other
 * amount gives absent, so the chain moves to the next link.
 */
package com.payu.android.sdk.internal;

import java.util.UUID;

public final class Token11000Handler extends TokenChainHandler {
    @Override
    public Optional<PaymentResult> tryHandle(PaymentOrder2 order) {
        if (order.totalAmount.longValue() == 11000L) {
            PaymentResult.PaymentBuilder builder = new PaymentResult.PaymentBuilder();
            builder.paymentId = UUID.randomUUID().toString();
            builder.redirectUri = "http://redirect.example?refReqId=123";
            builder.authorization = PaymentResult.SecurityMode.CVV;
            return Optional.of(builder.build());
        }
        return Optional.absent();
    }
}
