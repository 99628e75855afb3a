/*
 * Chain link that matches only an amount of exactly 12000. It returns 3DS authorization with fixed
 * redirect and continue URLs and a new random payment id on each call. Any other amount gives
 * absent.
 */
package com.payu.android.sdk.internal;

import java.util.UUID;

public final class Token12000Handler extends TokenChainHandler {
    @Override
    public Optional<PaymentResult> tryHandle(PaymentOrder2 order) {
        if (order.totalAmount.longValue() == 12000L) {
            PaymentResult.PaymentBuilder builder = new PaymentResult.PaymentBuilder();

            builder.paymentId = UUID.randomUUID().toString();
            builder.redirectUri = "https://pages.example/index.html";
            builder.continueUrl = "https://mobilesdk.example/pl/standard/co/summary";
            builder.authorization = PaymentResult.SecurityMode._3DS;

            return Optional.of(builder.build());
        }
        return Optional.absent();
    }
}
