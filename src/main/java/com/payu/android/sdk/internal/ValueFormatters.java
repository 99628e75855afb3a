/*
 * Blank check for text fields.
 */
package com.payu.android.sdk.internal;

public final class ValueFormatters {
    private ValueFormatters() {
    }

    public static boolean isEmpty(CharSequence value) {
        // Trims first, so "  " counts as empty, unlike StringUtils.isEmpty.
        return value == null || value.toString().trim().isEmpty();
    }
}
