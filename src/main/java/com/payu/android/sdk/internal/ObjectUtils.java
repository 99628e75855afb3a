/*
 * Static helpers: equal treats two nulls as equal and otherwise defers to a.equals(b). hash and
 * its aliases hashCode and hashOf combine values with Arrays.hashCode.
 */
package com.payu.android.sdk.internal;

import java.util.Arrays;

/**
 * Null-safe equality and hashing for the SDK's value classes.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        // a == b covers both the both-null and the same-instance cases. A null a with a non-null b
        // gives false without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    public static boolean equals(Object a, Object b) {
        return equal(a, b);
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }

    public static int hashCode(Object... values) {
        return hash(values);
    }

    public static int hashOf(Object... values) {
        return hash(values);
    }
}
