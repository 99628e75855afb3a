package com.payu.android.sdk.internal;

/**
 * Serializes the SDK's secure connection setup.
 */
public class SdkLock {
}
