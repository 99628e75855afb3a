/*
 * Base of a chain of card number matchers: each one either claims a number or forwards it to next,
 * and UNKNOWN is returned at the end.
 */
package com.payu.android.sdk.internal;

public abstract class CardTypeMatcher {

    public CardTypeMatcher next;

    public final PaymentMethodIcon detect(String cardNumber) {
        if (next == null) {
            return PaymentMethodIcon.UNKNOWN;
        }
        return next.match(cardNumber);
    }

    public abstract PaymentMethodIcon match(String cardNumber);
}
