/*
 * Claims MAESTRO for numbers starting with 06, 50, 56, 57, 58 or any 6, so 6011 matches too. All
 * other numbers, including null, go to the next matcher.
 */
package com.payu.android.sdk.internal;

import java.util.regex.Pattern;

public final class MaestroMatcher extends CardTypeMatcher {

    public Pattern pattern = Pattern.compile("^(06|5[0678]|6)");

    @Override
    public final PaymentMethodIcon match(final String cardNumber) {
        final boolean matched = cardNumber != null && pattern.matcher(cardNumber)
                .find();
        if (matched) {
            return PaymentMethodIcon.MAESTRO;
        } else {
            return detect(cardNumber);
        }
    }
}
