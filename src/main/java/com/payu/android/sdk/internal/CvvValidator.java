package com.payu.android.sdk.internal;

/**
 * A CVV of three digits.
 */
public class CvvValidator extends CardValidator {
    @Override
    public Optional<String> validate(String cvv) {
        return check(cvv, false);
    }
}
