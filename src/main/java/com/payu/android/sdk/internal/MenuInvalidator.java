/*
 * Callback with one no-argument method, invalidateMenu, for implementers.
 */
package com.payu.android.sdk.internal;

public interface MenuInvalidator {
    void invalidateMenu();
}
