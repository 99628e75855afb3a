/*
 * Returns the object given at construction on every get call, including null if null was given.
 */
package com.payu.android.sdk.internal;

public final class ConstantValueProvider implements ValueProvider {
    public final Object value;

    public ConstantValueProvider(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
