package com.payu.android.sdk.internal;

/**
 * Only Pbl returns true. Cards and bank accounts always return false.
 */
public final class InactiveCheckVisitor implements MethodVisitor {
    @Override
    public final Object visit(Card method) {
        return Boolean.FALSE;
    }

    @Override
    public final Object visit(Pbl method) {
        return Boolean.TRUE;
    }

    @Override
    public final Object visit(BankAccount2 method) {
        return Boolean.FALSE;
    }
}
