/*
 * Wraps a possibly null value as an Optional. Null gives absent instead of throwing, as
 * Optional.of would.
 */
package com.payu.android.sdk.internal;

public final class OptionalValue {
    private OptionalValue() {
    }

    public static <T> Optional<T> of(T value) {
        return Optional.fromNullable(value);
    }
}
