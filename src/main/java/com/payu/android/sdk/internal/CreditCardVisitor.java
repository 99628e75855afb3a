/*
 * Maps each payment method to an identifying value: a card gives its masked number passed through
 * the static Converter.convert, a bank account gives its account number, and a Pbl gives null.
 */
package com.payu.android.sdk.internal;

public final class CreditCardVisitor implements MethodVisitor<Object> {


    public Converter converter;

    public CreditCardVisitor(final Converter converter) {
        this.converter = converter;
    }

    @Override
    public Object visit(final Card card) {
        return Converter.convert(card.cardNumberMasked);
    }

    @Override
    public Object visit(final BankAccount2 bankAccount) {
        return bankAccount.accountNumber;
    }

    @Override
    public Object visit(final Pbl pbl) {
        return null;
    }
}
