/*
 * Supplies the texts for an empty case and for an unsupported case.
 */
package com.payu.android.sdk.internal;

public interface ErrorMessages {
    String getEmptyMessage();

    String getUnsupportedMessage();
}
