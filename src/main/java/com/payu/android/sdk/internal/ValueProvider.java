/*
 * Supplies a value of type T on demand.
 */
package com.payu.android.sdk.internal;

public interface ValueProvider<T> {
    T get();
}
