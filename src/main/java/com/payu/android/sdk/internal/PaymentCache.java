package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.PaymentMethodDescription;

/**
 * Describes a payment method for the merchant and the lists: its name and logo.
 */
public class PaymentCache implements MethodVisitor<PaymentMethodDescription> {
    @Override
    public PaymentMethodDescription visit(Card card) {
        return new PaymentMethodDescription(card.cardNumberMasked, card.brandImageUrl);
    }

    @Override
    public PaymentMethodDescription visit(Pbl pbl) {
        return new PaymentMethodDescription(pbl.bankName, pbl.logoUrl);
    }

    @Override
    public PaymentMethodDescription visit(BankAccount2 bankAccount) {
        return new PaymentMethodDescription(bankAccount.name, null);
    }
}
