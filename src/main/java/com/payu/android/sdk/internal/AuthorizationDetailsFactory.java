/*
 * Returns a payment result's authorization details unchanged.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.event.AuthorizationDetails;
import com.payu.android.sdk.payment.model.OrderPaymentResult;

public class AuthorizationDetailsFactory {
    public AuthorizationDetails create(OrderPaymentResult result) {
        return result.getAuthorizationDetails();
    }
}
