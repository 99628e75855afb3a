package com.payu.android.sdk.internal;

/**
 * Entry points for fluent chains; iterate is imported statically.
 */
public final class FluentCollection {
    private FluentCollection() {
    }

    public static <T> FluentList<T> from(Iterable<? extends T> source) {
        return FluentList.from(source);
    }

    public static <T> FluentList<T> iterate(Iterable<? extends T> source) {
        return FluentList.from(source);
    }
}
