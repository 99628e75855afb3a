/*
 * Groups the three type-specific token handlers used by TokenDispatcher and defines the handler
 * for any other type. UnsupportedTokenHandler is an inner class, so it is created through an
 * instance, as in handlers.new UnsupportedTokenHandler(). It throws a RuntimeException for every
 * order.
 */
package com.payu.android.sdk.internal;

public final class TokenHandlers {
    public CompositeTokenHandler compositeHandler;
    public BankTokenHandler bankHandler;
    public PblTokenHandler pblHandler;

    public TokenHandlers(CompositeTokenHandler compositeHandler, BankTokenHandler bankHandler, PblTokenHandler pblHandler) {
        this.compositeHandler = compositeHandler;
        this.bankHandler = bankHandler;
        this.pblHandler = pblHandler;
    }

    public final class UnsupportedTokenHandler implements TokenHandler {
        public UnsupportedTokenHandler() {
        }

        @Override
        public PaymentResult handle(PaymentOrder2 order) {
            throw new RuntimeException("Token type is not supported");
        }
    }
}
