/*
 * Turns one string into its formatted form and returns it.
 */
package com.payu.android.sdk.internal;

public interface TextFormatter {
    String format(String text);
}
