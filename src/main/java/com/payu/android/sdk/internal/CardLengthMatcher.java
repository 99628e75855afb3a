/*
 * Chain link that ends matching with UNKNOWN when the number is null or its length falls outside
 * 13 to 16, and otherwise passes it on.
 */
package com.payu.android.sdk.internal;

public final class CardLengthMatcher extends CardTypeMatcher {

    @Override
    public final PaymentMethodIcon match(final String cardNumber) {

        final boolean skip = cardNumber == null
                || cardNumber.length() > 16
                || cardNumber.length() < 13;
        if (skip) {
            return PaymentMethodIcon.UNKNOWN;
        } else {
            return detect(cardNumber);
        }
    }
}
