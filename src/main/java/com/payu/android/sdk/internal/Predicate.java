/*
 * A one-method test on a single input. PredicateFactory and PredicateUtils combine these.
 */
package com.payu.android.sdk.internal;

public interface Predicate<T> {
    boolean apply(T input);
}
