/*
 * Serializable base for payment methods identified by a merchant token. Subclasses expose the
 * token through getMerchantToken and dispatch to a MethodVisitor through accept. Two tokens are
 * equal only when they have the same runtime class and equal values from getMerchantToken.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class Token
        implements Serializable {

    @SerializedName("merchantToken")
    public String merchantToken;

    public Token(final String merchantToken) {
        this.merchantToken = merchantToken;
    }

    /**
     * Leaves merchantToken null.
     */
    public Token() {
    }

    public String getMerchantToken() {
        return merchantToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Token token = (Token) o;

        return ObjectUtils.equal(getMerchantToken(), token.getMerchantToken());
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(merchantToken);
    }

    public abstract <T> T accept(final MethodVisitor<T> methodVisitor);

}
