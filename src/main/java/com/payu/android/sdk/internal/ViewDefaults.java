package com.payu.android.sdk.internal;

/**
 * Default look of the SDK's views.
 */
public class ViewDefaults {
}
