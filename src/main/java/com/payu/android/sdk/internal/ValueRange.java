/*
 * An immutable int range with inclusive bounds that only the two factories can build.
 */
package com.payu.android.sdk.internal;

/**
 * A closed range of ints, open-ended above when built with atLeast.
 */
public final class ValueRange {
    public final int lower;
    public final int upper;

    private ValueRange(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }

    public static ValueRange between(int lower, int upper) {
        return new ValueRange(lower, upper);
    }

    /**
     * For example, atLeast(18) contains 18 and Integer.MAX_VALUE but not 17.
     */
    public static ValueRange atLeast(int lower) {
        return new ValueRange(lower, Integer.MAX_VALUE);
    }

    /**
     * between(3, 5) contains 3, 4 and 5. If built with lower above upper, it contains nothing,
     * since nothing orders the bounds.
     */
    public boolean contains(int value) {
        return value >= lower && value <= upper;
    }
}
