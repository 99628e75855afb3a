/*
 * equal forwards to ObjectUtils.equal; hash uses Arrays.hashCode, which gives 0 for a null array.
 */
package com.payu.android.sdk.internal;

import java.util.Arrays;

public final class Equality {
    private Equality() {
    }

    public static boolean equal(Object a, Object b) {
        return ObjectUtils.equal(a, b);
    }

    public static int hash(Object[] values) {
        return Arrays.hashCode(values);
    }
}
