/*
 * Flags only pay-by-link methods: true for them and false for cards and bank accounts, whatever
 * state a method is in.
 */
package com.payu.android.sdk.internal;

public final class InactiveCheckVisitor implements MethodVisitor<Boolean> {
    @Override
    public final Boolean visit(Card method) {
        return Boolean.FALSE;
    }

    @Override
    public final Boolean visit(Pbl method) {
        return Boolean.TRUE;
    }

    @Override
    public final Boolean visit(BankAccount2 method) {
        return Boolean.FALSE;
    }
}
