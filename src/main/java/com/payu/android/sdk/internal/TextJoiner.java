/*
 * Hands out Guava Joiners for a single-character separator.
 */
package com.payu.android.sdk.internal;

import com.google.common.base.Joiner;

public final class TextJoiner {
    private TextJoiner() {
    }

    /**
     * Same as Joiner.on(char); for example, on(',').join("a", "b") gives "a,b".
     */
    public static Joiner on(char separator) {
        return Joiner.on(separator);
    }
}
