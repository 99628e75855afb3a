/*
 * A Token for a bank entry with a gateway status, bank name, logo URL and value. The value also
 * acts as the merchant token: the constructor passes it to Token. getMerchantToken falls back to
 * value when the inherited field is null, as it is for JSON that carries only value.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class Pbl
        extends Token {

    @SerializedName("gatewayStatus")
    public GatewayStatus gatewayStatus;

    @SerializedName("name")
    public String bankName;

    @SerializedName("brandImageUrl")
    public String logoUrl;

    @SerializedName("value")
    public String value;

    public Pbl(final String value, final String logoUrl, final String name, final GatewayStatus gatewayStatus) {
        super(value);
        this.gatewayStatus = gatewayStatus;
        this.bankName = name;
        this.logoUrl = logoUrl;
        this.value = value;
    }

    @Override
    public final <T> T accept(final MethodVisitor<T> methodVisitor) {
        return methodVisitor.visit(this);
    }

    /**
     * False for INACTIVE and also for a null status, for example when gatewayStatus is missing
     * from the JSON.
     */
    public final boolean isActive() {
        return GatewayStatus.ACTIVE == gatewayStatus;
    }

    @Override
    public String toString() {
        return Checks.toStringHelper(this)
                .add("mLogoUrl", logoUrl)
                .add("mBankName", bankName)
                .add("mToken", getMerchantToken())
                .toString();
    }

    @Override
    public final String getMerchantToken() {
        if (super.getMerchantToken() == null) {
            return value;
        } else {
            return super.getMerchantToken();
        }
    }
}
