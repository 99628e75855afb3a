/*
 * Acts on a given instance of T and returns nothing.
 */
package com.payu.android.sdk.internal;

public interface MembersInjector2<T> {
    void injectMembers(T instance);
}
