/*
 * Returns a new, empty, mutable HashSet typed to the caller's element type.
 */
package com.payu.android.sdk.internal;

import java.util.HashSet;
import java.util.Set;

public final class ClassScanner {
    private ClassScanner() {
    }

    public static <T> Set<T> newSet() {
        return new HashSet<>();
    }
}
