/*
 * Last link of the token chain. It accepts every order and returns a new random payment id with
 * authorization NOT_REQUIRED, so a chain that ends here always produces a result.
 */
package com.payu.android.sdk.internal;

import java.util.UUID;

public final class NotRequiredTokenHandler extends TokenChainHandler {
    @Override
    public Optional<PaymentResult> tryHandle(PaymentOrder2 order) {
        PaymentResult.PaymentBuilder builder = new PaymentResult.PaymentBuilder();
        builder.paymentId = UUID.randomUUID().toString();
        builder.authorization = PaymentResult.SecurityMode.NOT_REQUIRED;
        return Optional.of(builder.build());
    }
}
