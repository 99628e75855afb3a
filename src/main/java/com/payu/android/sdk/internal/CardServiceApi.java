package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.rest.model.CardAssignment;

/**
 * The payment methods of the merchant's user: read, assign a new card, delete.
 */
public interface CardServiceApi {
    PaymentMethodsResponse getPaymentMethods() throws CheckedException;

    PaymentMethodsResponse getSelectedMethod() throws CheckedException;

    PaymentMethodsResponse fetchPaymentMethods() throws CheckedException;

    PaymentMethod assign(CardAssignment cardAssignment) throws CheckedException;

    void delete(MerchantTokenRequest request) throws CheckedException;
}
