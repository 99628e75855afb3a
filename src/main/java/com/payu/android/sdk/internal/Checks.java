/*
 * Static checks and null defaults: every check forwards to Preconditions2, and toStringHelper
 * forwards to Guava's MoreObjects.
 */
package com.payu.android.sdk.internal;

import com.google.common.base.MoreObjects;

/**
 * Checks and defaults used across the SDK.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression, Object message) {
        Preconditions2.checkArgument(expression, message);
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions2.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object message) {
        return Preconditions2.checkNotNull(reference, message);
    }

    /**
     * Forwards to Preconditions2.checkState rather than checkArgument.
     */
    public static void require(boolean expression, Object message) {
        Preconditions2.checkState(expression, message);
    }

    public static <T> T firstNonNull(T first, T second) {
        // second goes through Preconditions2.checkNotNull only when first is null; a non-null
        // first is returned without looking at second.
        return first != null ? first : Preconditions2.checkNotNull(second);
    }

    public static <T> T defaultIfNull(T value, T defaultValue) {
        // Unlike firstNonNull, no check is made: both null gives null.
        return value != null ? value : defaultValue;
    }

    public static MoreObjects.ToStringHelper toStringHelper(Object self) {
        return MoreObjects.toStringHelper(self);
    }
}
