/*
 * Gson body carrying one merchant token. Equality and hash code depend only on that token through
 * ObjectUtils, so requests built from equal token strings match as map keys or set members.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public final class MerchantTokenRequest {

    @SerializedName("merchantToken")
    public String merchantToken;

    public MerchantTokenRequest(final String merchantToken) {
        this.merchantToken = merchantToken;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MerchantTokenRequest that = (MerchantTokenRequest) o;

        return ObjectUtils.equal(merchantToken, that.merchantToken);

    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(merchantToken);
    }
}
