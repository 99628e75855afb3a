/*
 * Base for validators that check a CVV field.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.translation.TranslationFactory;
import com.payu.android.sdk.internal.translation.TranslationKey;

/**
 * Checks a card's CVV.
 */
public abstract class CardValidator implements Validator {
    public static final int CVV_LENGTH = 3;

    /**
     * An empty Optional means the CVV passed. Null is treated as empty, and surrounding spaces are
     * trimmed.
     */
    protected Optional<String> check(String cvv, boolean optional) {
        String text = cvv == null ? "" : cvv.trim();
        // An empty value passes only when the field is optional; otherwise it fails the length
        // check below.
        if (text.isEmpty() && optional) {
            return Optional.absent();
        }
        // The CVV must be exactly three digits. For example, " 123 " passes, while "12" or "12a"
        // returns the translated CVV_CODE message.
        if (text.length() != CVV_LENGTH || !DigitsOnlyFilter.isValid(text)) {
            return Optional.of(TranslationFactory.getInstance().translate(TranslationKey.CVV_CODE));
        }
        return Optional.absent();
    }
}
