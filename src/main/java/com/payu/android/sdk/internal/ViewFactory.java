/*
 * Visits a payment method and returns its list label. Cards and bank accounts with no name fall
 * back to a translated generic name.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

/**
 * Names a payment method in the lists.
 */
public class ViewFactory implements MethodVisitor<String> {
    @Override
    public String visit(Card card) {
        return card.name != null ? card.name : TranslationFactory.getInstance().translate(TranslationKey.CREDIT_CARD);
    }

    /**
     * A bank gets no fallback, so a null bankName is returned as null.
     */
    @Override
    public String visit(Pbl pbl) {
        return pbl.bankName;
    }

    @Override
    public String visit(BankAccount2 bankAccount) {
        return bankAccount.name != null ? bankAccount.name : TranslationFactory.getInstance().translate(TranslationKey.BANK_ACCOUNT);
    }
}
