package com.payu.android.sdk.internal;

/**
 * Writes a masked card number for display: the last four digits after dots.
 */
public class Converter {
    public static String convert(String maskedNumber) {
        if (maskedNumber == null) {
            return null;
        }
        String digits = maskedNumber.replaceAll("[^0-9]", "");
        return digits.length() >= 4 ? "\u2022\u2022\u2022\u2022 " + digits.substring(digits.length() - 4) : maskedNumber;
    }
}
