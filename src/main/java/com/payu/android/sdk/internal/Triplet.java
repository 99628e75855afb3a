/*
 * Three values of one type, read back by position.
 */
package com.payu.android.sdk.internal;

public interface Triplet<T> {
    T getFirst();

    T getSecond();

    T getThird();
}
