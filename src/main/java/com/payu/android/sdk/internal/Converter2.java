/*
 * Converts an F to a T; a failure may be thrown as the unchecked ConverterException.
 */
package com.payu.android.sdk.internal;

public interface Converter2<F, T> {
    T convert(F from) throws ConverterException;
}
