package com.payu.android.sdk.internal;

/**
 * The mock environment's merchant token setup.
 */
public class MockTokenSetup {
}
