/*
 * Carries a failed request's status code, fixed at construction.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.RequestStatusCode;

public class ErrorResponse {
    public final RequestStatusCode statusCode;

    public ErrorResponse(RequestStatusCode statusCode) {
        this.statusCode = statusCode;
    }
}
