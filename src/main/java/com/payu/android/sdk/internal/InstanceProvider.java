package com.payu.android.sdk.internal;

/**
 * Provides an instance to inject.
 */
public interface InstanceProvider<T> {
    T get();
}
