/*
 * Reports whether a payment method is usable: cards always are, pay-by-link methods defer to their
 * own active flag, and bank accounts need an ACTIVE gateway status.
 */
package com.payu.android.sdk.internal;

public final class ActiveCheckVisitor implements MethodVisitor<Boolean> {
    @Override
    public final Boolean visit(Card method) {
        return Boolean.TRUE;
    }

    @Override
    public final Boolean visit(Pbl method) {
        return method.isActive();
    }

    @Override
    public final Boolean visit(BankAccount2 method) {
        return GatewayStatus.ACTIVE == method.status;
    }
}
