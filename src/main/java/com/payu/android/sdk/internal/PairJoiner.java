/*
 * Static shortcut to Guava's Joiner.on, giving a Joiner for the given separator.
 */
package com.payu.android.sdk.internal;

import com.google.common.base.Joiner;

public final class PairJoiner {
    private PairJoiner() {
    }

    public static Joiner on(String separator) {
        return Joiner.on(separator);
    }
}
