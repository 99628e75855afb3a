package com.payu.android.sdk.internal;

public class ConverterException extends Exception {
    public ConverterException(String message) {
        super(message);
    }
}
