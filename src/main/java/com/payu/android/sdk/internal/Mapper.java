package com.payu.android.sdk.internal;

/**
 * Turns one value into another.
 */
public interface Mapper<F, T> {
    T apply(F input);
}
