/*
 * An unchecked exception carrying only a message, as Converter2.convert declares.
 */
package com.payu.android.sdk.internal;

public class ConverterException extends RuntimeException {
    public ConverterException(String message) {
        super(message);
    }
}
