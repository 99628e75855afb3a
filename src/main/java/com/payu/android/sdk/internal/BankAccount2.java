/*
 * Gson model of a bank account token with a name, an account number and a gateway status.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * A bank account the user pays from.
 */
public class BankAccount2 extends Token {
    @SerializedName("name")
    public String name;

    @SerializedName("accountNumber")
    public String accountNumber;

    @SerializedName("status")
    public GatewayStatus status;

    public BankAccount2(String merchantToken, String name, String accountNumber, GatewayStatus status) {
        super(merchantToken);
        this.name = name;
        this.accountNumber = accountNumber;
        this.status = status;
    }

    public boolean isActive() {
        // Only ACTIVE counts as active; a null status gives false.
        return GatewayStatus.ACTIVE == status;
    }

    @Override
    public <T> T accept(MethodVisitor<T> methodVisitor) {
        // Double dispatch: the visitor's overload for BankAccount2 supplies the result.
        return methodVisitor.visit(this);
    }
}
