/*
 * Claims MASTER_CARD for numbers starting 51 to 55 or 22 to 27 and forwards the rest. A null
 * number would throw here, but in the default chain the length gate stops null first.
 */
package com.payu.android.sdk.internal;

import java.util.regex.Pattern;

public final class MastercardMatcher extends CardTypeMatcher {

    public Pattern pattern = Pattern.compile("^(5[1-5]|2[2-7])");

    @Override
    public final PaymentMethodIcon match(final String cardNumber) {
        final boolean matched = pattern.matcher(cardNumber).find();
        if (matched) {
            return PaymentMethodIcon.MASTER_CARD;
        } else {
            return detect(cardNumber);
        }
    }
}
