/*
 * Static guards that throw when a condition fails and otherwise return quietly. checkNotNull also
 * returns its argument, so it can be used inline, as Optional.of does.
 */
package com.payu.android.sdk.internal;

/**
 * Argument, state and null checks that throw the usual runtime exceptions.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            // String.valueOf turns a null message into "null" instead of failing inside the guard.
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Throws a NullPointerException with no message. Use the two-argument form to say which value
     * was null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
