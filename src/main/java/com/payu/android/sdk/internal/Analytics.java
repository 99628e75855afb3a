package com.payu.android.sdk.internal;

/**
 * Where the SDK would report its errors for statistics; nothing is sent anywhere.
 */
public class Analytics {
}
