/*
 * Gives the card number field's two messages, translated on every call through the shared
 * TranslationFactory.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

/**
 * The card number field's messages.
 */
public class ValidationRule implements ErrorMessages {
    @Override
    public String getEmptyMessage() {
        // The empty-field message uses the CARD_NUMBER key, while the unsupported-card message
        // below uses CREDIT_CARD.
        return TranslationFactory.getInstance().translate(TranslationKey.CARD_NUMBER);
    }

    @Override
    public String getUnsupportedMessage() {
        return TranslationFactory.getInstance().translate(TranslationKey.CREDIT_CARD);
    }
}
