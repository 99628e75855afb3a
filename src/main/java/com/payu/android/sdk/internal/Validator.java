package com.payu.android.sdk.internal;

/**
 * Checks a field's text; the message of the first failed check, or absent when valid.
 */
public interface Validator {
    Optional<String> validate(String text);
}
