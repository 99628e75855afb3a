/*
 * Maps a card issuer to the validator for its CVV field. Only Maestro has its own
 * MaestroCardValidator; every other issuer, including UNKNOWN and null, falls back to one shared
 * CvvValidator.
 */
package com.payu.android.sdk.internal;

import java.util.Map;

public final class CardValidatorRegistry {

    public static final Map<PaymentMethodIcon, CardValidator> validatorsByIssuer;

    public static final CvvValidator defaultValidator;

    static {
        validatorsByIssuer = MapFactory.newEnumMap(PaymentMethodIcon.class);
        defaultValidator = new CvvValidator();
        validatorsByIssuer.put(PaymentMethodIcon.MAESTRO, new MaestroCardValidator());
    }

    public static CardValidator getValidator(PaymentMethodIcon paymentMethodIcon) {
        return Checks.firstNonNull(validatorsByIssuer.get(paymentMethodIcon), defaultValidator);
    }
}
