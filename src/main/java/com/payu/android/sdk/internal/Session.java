package com.payu.android.sdk.internal;

/**
 * The merchant's session with the payment services.
 */
public interface Session {
    AndroidPayConfigurationData getAndroidPayConfigurationData() throws CheckedException;

    void refresh() throws CheckedException;
}
