/*
 * Acts as a local RequestExecutor. dispatch hands the order to a handler chosen by its payment
 * method type: card tokens go to the amount-keyed composite handler, bank tokens and PBL go to
 * their own handlers, and any other type throws. createResponse ignores its request and builds a
 * response from fixed arguments.
 */
package com.payu.android.sdk.internal;

import retrofit.http.Body;

import java.util.ArrayList;

public final class TokenDispatcher implements RequestExecutor {
    public TokenHandlers handlers;

    public TokenDispatcher(TokenHandlers handlers) {
        this.handlers = handlers;
    }

    // Routes the order to the handler matching its payment method type.
    @Override
    public PaymentResult dispatch(@Body PaymentOrder2 order) {
        TokenHandlers handlers = this.handlers;

        PaymentOrder2.PayMethods payMethods = order.payMethods;
        // A null payMethods gives a null type. The equals calls are made on the constants, so a
        // null type matches none of them and reaches the throwing handler. payMethod must not be
        // null whenever payMethods is not null.
        PaymentOrder2.PaymentMethodType type = payMethods != null ? payMethods.payMethod.type : null;

        return (PaymentOrder2.PaymentMethodType.CARD_TOKEN.equals(type)
                ? handlers.compositeHandler
                : PaymentOrder2.PaymentMethodType.BANK_TOKEN.equals(type)
                ? handlers.bankHandler
                : PaymentOrder2.PaymentMethodType.PBL.equals(type)
                ? handlers.pblHandler
                : handlers.new UnsupportedTokenHandler())
                .handle(order);
    }

    @Override
    public HttpResponse createResponse(@Body PaymentIdRequest request) {
        return new HttpResponse("", 200, "", new ArrayList<>(), null);
    }
}
