/*
 * Gson body carrying one payment id. equals and hashCode both use only paymentId through
 * ObjectUtils, so they stay consistent, and two requests for the same id are treated as equal in
 * collections.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public final class PaymentIdRequest {

    @SerializedName("paymentId")
    public String paymentId;

    public PaymentIdRequest(final String paymentId) {
        this.paymentId = paymentId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PaymentIdRequest that = (PaymentIdRequest) o;

        return ObjectUtils.equal(paymentId, that.paymentId);

    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(paymentId);
    }
}
