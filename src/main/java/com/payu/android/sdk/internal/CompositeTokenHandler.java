/*
 * Handles card-token orders by amount through a fixed chain of handlers, each matching one exact
 * amount. The last link accepts any order, so every order that passes the minimum check gets a
 * result. Example: 12000 gets the 3DS result, 12500 falls through to NOT_REQUIRED, and 9999
 * throws.
 */
package com.payu.android.sdk.internal;

public final class CompositeTokenHandler implements TokenHandler {
    public TokenConfig config;
    public TokenChainHandler handlerChain;

    public CompositeTokenHandler(TokenConfig config) {
        this.config = config;

        // setNext returns the handler it is called on, so the innermost call runs first and
        // Token11000Handler ends up as the chain head.
        this.handlerChain = new Token11000Handler().setNext(
                new Token12000Handler().setNext(
                        new Token13000Handler().setNext(
                                new NotRequiredTokenHandler())));
    }

    @Override
    public PaymentResult handle(PaymentOrder2 order) {
        // Amounts below 10000 are rejected.
        boolean supportedAmount = order.totalAmount.longValue() >= 10000L;
        if (!supportedAmount) {
            // fromJson is given an empty JSON object and its result is thrown, so the caller gets
            // an error instead of a result.
            throw ApiError.fromJson("{}");
        }
        return handlerChain.handle(order);
    }
}
