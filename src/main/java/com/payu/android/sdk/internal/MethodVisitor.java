package com.payu.android.sdk.internal;

/**
 * Visits the kinds of payment methods: cards, pay-by-link banks and bank accounts.
 */
public interface MethodVisitor<T> {
    T visit(Card card);

    T visit(Pbl pbl);

    T visit(BankAccount2 bankAccount);
}
