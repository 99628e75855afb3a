/*
 * Chain link that matches only an amount of exactly 13000. Like the 12000 link it returns 3DS with
 * the same continue URL, but it points to a different redirect page. Each call makes a new random
 * payment id.
 */
package com.payu.android.sdk.internal;

import java.util.UUID;

public final class Token13000Handler extends TokenChainHandler {
    @Override
    public Optional<PaymentResult> tryHandle(PaymentOrder2 order) {
        if (order.totalAmount.longValue() == 13000L) {
            PaymentResult.PaymentBuilder builder = new PaymentResult.PaymentBuilder();

            builder.paymentId = UUID.randomUUID().toString();
            builder.redirectUri = "https://pages.example/index_cvv.html";
            builder.continueUrl = "https://mobilesdk.example/pl/standard/co/summary";
            builder.authorization = PaymentResult.SecurityMode._3DS;
            return Optional.of(builder.build());
        }
        return Optional.absent();
    }
}
