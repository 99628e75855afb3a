/*
 * Declares a source of the current time as milliseconds in a long.
 */
package com.payu.android.sdk.internal;

public interface Clock {
    long currentTimeMillis();
}
