/*
 * Formats card numbers for display.
 */
package com.payu.android.sdk.internal;

/**
 * Writes a card number in groups of four digits.
 */
public class CardNumberFormatter implements TextFormatter {
    @Override
    public String format(String text) {
        // Every non-digit is dropped first, and null becomes an empty string.
        String digits = text == null ? "" : text.replaceAll("[^0-9]", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before every fourth digit except the first. For example, "1234-5678-9"
            // becomes "1234 5678 9", with no trailing space.
            if (i > 0 && i % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        return formatted.toString();
    }
}
