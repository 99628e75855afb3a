/*
 * Claims VISA for numbers starting with 4 and forwards the rest; a null number would throw here,
 * but the default chain's length gate keeps null out.
 */
package com.payu.android.sdk.internal;

import java.util.regex.Pattern;

public final class VisaMatcher extends CardTypeMatcher {

    public Pattern pattern = Pattern.compile("^4");

    @Override
    public final PaymentMethodIcon match(final String cardNumber) {
        final boolean matched = pattern.matcher(cardNumber).find();
        if (matched) {
            return PaymentMethodIcon.VISA;
        } else {
            return detect(cardNumber);
        }
    }
}
