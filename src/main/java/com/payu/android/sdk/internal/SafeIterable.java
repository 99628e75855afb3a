package com.payu.android.sdk.internal;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A copy to iterate over while the source collection changes.
 */
public final class SafeIterable {
    private SafeIterable() {
    }

    public static <T> Iterable<T> of(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
