/*
 * Two colour constants as ARGB ints; the class has no instances.
 */
package com.payu.android.sdk.internal;

public final class ColorResources {
    public static final int PRIMARY = 0xffa6c307;
    public static final int DELETE_TEXT_COLOR = 0xffffffff;

    private ColorResources() {
    }
}
