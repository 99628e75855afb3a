package com.payu.android.sdk.internal;

/**
 * Maestro cards may have no CVV; one that is given has three digits.
 */
public class MaestroCardValidator extends CardValidator {
    @Override
    public Optional<String> validate(String cvv) {
        return check(cvv, true);
    }
}
