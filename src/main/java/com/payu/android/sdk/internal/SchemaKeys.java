/*
 * Holds three visitors over Card, Pbl and BankAccount2 tokens, and each visitor answers one
 * display question for whichever kind of token it visits.
 */
package com.payu.android.sdk.internal;

/**
 * Reads what the payment method widget shows from a token: its title, its description and its
 * kind (0 card, 1 pay-by-link bank, 2 bank account).
 */
public class SchemaKeys {
    /**
     * Title: the card's name, the bank's name or the account's name, taken as stored with no
     * translated fallback, unlike ViewFactory.
     */
    public final MethodVisitor<String> nameKey = new MethodVisitor<String>() {
        @Override
        public String visit(Card card) {
            return card.name;
        }

        @Override
        public String visit(Pbl pbl) {
            return pbl.bankName;
        }

        @Override
        public String visit(BankAccount2 bankAccount) {
            return bankAccount.name;
        }
    };

    /**
     * Description: the masked card number or the account number. A pay-by-link bank has no
     * description, so callers get null for it and must handle that.
     */
    public final MethodVisitor<String> valueKey = new MethodVisitor<String>() {
        @Override
        public String visit(Card card) {
            return card.cardNumberMasked;
        }

        @Override
        public String visit(Pbl pbl) {
            return null;
        }

        @Override
        public String visit(BankAccount2 bankAccount) {
            return bankAccount.accountNumber;
        }
    };

    /**
     * The code depends only on the visited class, so every token of one kind gets the same boxed
     * value.
     */
    public final MethodVisitor<Integer> typeKey = new MethodVisitor<Integer>() {
        @Override
        public Integer visit(Card card) {
            return 0;
        }

        @Override
        public Integer visit(Pbl pbl) {
            return 1;
        }

        @Override
        public Integer visit(BankAccount2 bankAccount) {
            return 2;
        }
    };
}
