/*
 * Maps each internal Currency2 constant to the public Currency constant of the same name; null
 * maps to null.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.Currency;

public final class CurrencyConverter implements Converter2<Currency2,
        Currency> {

    @Override
    public Currency convert(Currency2 source) {
        if (source == null) {
            return null;
        }

        switch (source) {
            case PLN:
                return Currency.PLN;
            case CZK:
                return Currency.CZK;
            case EUR:
                return Currency.EUR;
            // Any Currency2 constant without a case above ends here and fails with a
            // ConverterException.
            default:
                throw new ConverterException("Unknown currency code: " + source.name());
        }
    }
}
