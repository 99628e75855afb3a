/*
 * firstNonNull forwards to Checks.firstNonNull with the same arguments and result.
 */
package com.payu.android.sdk.internal;

public final class Defaults {
    private Defaults() {
    }

    public static <T> T firstNonNull(T first, T second) {
        return Checks.firstNonNull(first, second);
    }
}
