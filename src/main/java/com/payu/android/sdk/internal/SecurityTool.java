package com.payu.android.sdk.internal;

/**
 * The mock environment's security helper.
 */
public class SecurityTool {
}
