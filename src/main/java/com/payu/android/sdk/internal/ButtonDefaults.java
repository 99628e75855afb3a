package com.payu.android.sdk.internal;

/**
 * Default look of the SDK's buttons.
 */
public class ButtonDefaults {
}
