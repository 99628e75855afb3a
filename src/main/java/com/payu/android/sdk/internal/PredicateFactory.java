/*
 * Combines two predicates into one that holds only when both hold.
 */
package com.payu.android.sdk.internal;

public final class PredicateFactory {
    private PredicateFactory() {
    }

    public static <T> Predicate<T> and(final Predicate<? super T> first, final Predicate<? super T> second) {
        return new Predicate<T>() {
            @Override
            public boolean apply(T input) {
                // && stops early, so second is not called when first returns false.
                return first.apply(input) && second.apply(input);
            }
        };
    }
}
