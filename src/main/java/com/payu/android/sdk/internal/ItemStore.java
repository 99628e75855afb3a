package com.payu.android.sdk.internal;

/**
 * Tells which payment methods the user may remove: those kept in the user's account.
 */
public class ItemStore implements MethodVisitor<Boolean> {
    @Override
    public Boolean visit(Card card) {
        return true;
    }

    @Override
    public Boolean visit(Pbl pbl) {
        return false;
    }

    @Override
    public Boolean visit(BankAccount2 bankAccount) {
        return false;
    }
}
