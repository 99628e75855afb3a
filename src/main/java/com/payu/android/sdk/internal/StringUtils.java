/*
 * Static null and empty string helpers, where empty means zero length with no trimming.
 */
package com.payu.android.sdk.internal;

public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Whitespace counts as content here, so " " is not empty, unlike ValueFormatters.isEmpty.
     */
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(String value) {
        return isEmpty(value);
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Turns a zero-length string into null and leaves anything else unchanged; nullIfEmpty gives
     * the same result.
     */
    public static String emptyToNull(String value) {
        return isEmpty(value) ? null : value;
    }

    public static String nullIfEmpty(String value) {
        return emptyToNull(value);
    }

    /**
     * For example, repeat("ab", 3) gives "ababab", and a count of zero or less gives "".
     */
    public static String repeat(String value, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(value);
        }
        return builder.toString();
    }
}
