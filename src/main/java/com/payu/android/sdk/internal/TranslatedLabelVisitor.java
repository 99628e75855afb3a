/*
 * Builds the display label for each payment method. A card, Pbl or bank account shows its own
 * name, bank name or account name when that is non-empty. Otherwise it shows a translated generic
 * label for credit card, bank transfer or bank account.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.translation.Translation;
import com.payu.android.sdk.internal.translation.TranslationKey;

public final class TranslatedLabelVisitor implements MethodVisitor<String> {

    public Translation translation;

    public TranslatedLabelVisitor(final Translation translation) {
        this.translation = translation;
    }

    @Override
    public String visit(final Card card) {
        // The translation is looked up even when the name is used, because both arguments are
        // evaluated before firstNonNull runs.
        return Checks.firstNonNull(
                StringUtils.emptyToNull(card.name),
                translation.translate(TranslationKey.CREDIT_CARD)
        );
    }

    @Override
    public String visit(final Pbl pbl) {
        return Checks.firstNonNull(
                StringUtils.emptyToNull(pbl.bankName),
                translation.translate(TranslationKey.BANK_TRANSFER)
        );
    }

    @Override
    public String visit(final BankAccount2 bankAccount) {
        return Checks.firstNonNull(
                StringUtils.emptyToNull(bankAccount.name),
                translation.translate(TranslationKey.BANK_ACCOUNT)
        );
    }
}
