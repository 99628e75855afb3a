/*
 * Wraps the OpenPayuOrder that a successful response carries.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.OpenPayuOrder;

public class SuccessResponse {
    public final OpenPayuOrder order;

    public SuccessResponse(OpenPayuOrder order) {
        this.order = order;
    }
}
