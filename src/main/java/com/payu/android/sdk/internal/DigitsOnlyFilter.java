package com.payu.android.sdk.internal;

/**
 * A card number's digits: at least one, and nothing else.
 */
public class DigitsOnlyFilter {
    public static boolean isValid(String text) {
        return text != null && text.matches("[0-9]+");
    }
}
