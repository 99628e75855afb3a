package com.payu.android.sdk.internal;

/**
 * Chooses the token to pay with from the user's payment methods.
 */
public interface CardListApi {
    Optional<Token> loadCardTokens(PaymentMethodsResponse paymentMethodsResponse);

    default Optional<Token> select(PaymentMethodsResponse paymentMethodsResponse) {
        return loadCardTokens(paymentMethodsResponse);
    }

    default Optional<Token> findSelected(PaymentMethodsResponse paymentMethodsResponse) {
        return loadCardTokens(paymentMethodsResponse);
    }
}
