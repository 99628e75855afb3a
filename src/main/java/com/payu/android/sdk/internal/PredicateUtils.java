/*
 * Builds new predicates from existing ones. and delegates to PredicateFactory, while or, not and
 * instanceOf return anonymous implementations.
 */
package com.payu.android.sdk.internal;

/**
 * Predicate combinators, imported statically.
 */
public final class PredicateUtils {
    private PredicateUtils() {
    }

    public static <T> Predicate<T> and(Predicate<? super T> first, Predicate<? super T> second) {
        return PredicateFactory.and(first, second);
    }

    public static <T> Predicate<T> or(final Predicate<? super T> first, final Predicate<? super T> second) {
        return new Predicate<T>() {
            @Override
            public boolean apply(T input) {
                // || stops early, so second runs only when first returns false.
                return first.apply(input) || second.apply(input);
            }
        };
    }

    public static <T> Predicate<T> not(final Predicate<? super T> predicate) {
        return new Predicate<T>() {
            @Override
            public boolean apply(T input) {
                return !predicate.apply(input);
            }
        };
    }

    /**
     * type is a Class<?> unrelated to T, so the predicate fits any input type.
     */
    public static <T> Predicate<T> instanceOf(final Class<?> type) {
        return new Predicate<T>() {
            @Override
            public boolean apply(T input) {
                // isInstance returns false for null, so a null input never matches.
                return type.isInstance(input);
            }
        };
    }
}
