/*
 * Tells whether any item matches the predicate, leaving the work to CollectionUtils.any.
 */
package com.payu.android.sdk.internal;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static <T> boolean any(Iterable<T> items, Predicate<? super T> predicate) {
        return CollectionUtils.any(items, predicate);
    }
}
