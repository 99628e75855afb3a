/*
 * Watches a card number field and reports issuer changes to one CardIssuerListener. Each edit
 * normalizes the text, detects the issuer, and treats the issuer as UNKNOWN when the number fails
 * the digits check. The listener hears only actual changes: the same number, or a new number with
 * the same issuer as before, produces no callback.
 */
package com.payu.android.sdk.internal;

import android.text.Editable;
import android.text.TextWatcher;

public final class CardNumberWatcher implements TextWatcher {

    public CardTypeResolver issuerDetector;

    public DigitsOnlyFilter cardValidator;

    /**
     * Last normalized text seen; an edit that leaves the normalized number unchanged is ignored.
     */
    public String lastNumber;

    public CardIssuerListener listener;

    /**
     * Starts as null, so the first detected issuer, including UNKNOWN, is always reported.
     */
    public PaymentMethodIcon lastIssuer;

    public CardNumberWatcher(CardTypeResolver issuerDetector, DigitsOnlyFilter cardValidator) {
        this.issuerDetector = issuerDetector;
        this.cardValidator = cardValidator;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = CardTypeResolver.normalize(s.toString());
        if (!ObjectUtils.equals(this.lastNumber, text)) {
            this.lastNumber = text;
            PaymentMethodIcon icon = issuerDetector.detect(text.toString());
            if (!DigitsOnlyFilter.isValid(text.toString())) {
                icon = PaymentMethodIcon.UNKNOWN;
            }
            if (!icon.equals(lastIssuer)) {
                lastIssuer = icon;
                CardIssuerListener listener = this.listener;
                // With no listener set, issuer changes are still tracked in lastIssuer but nobody
                // is told.
                if (listener != null) {
                    listener.onCardIssuerChanged(icon);
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface CardIssuerListener {

        /**
         * Listener that ignores every callback, for places that need a listener but no reaction.
         */
        CardIssuerListener NO_OP = new CardIssuerListener() {
            @Override
            public void onCardIssuerChanged(PaymentMethodIcon paymentMethodIcon) {

            }
        };

        void onCardIssuerChanged(PaymentMethodIcon paymentMethodIcon);
    }
}
