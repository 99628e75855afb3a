package com.payu.android.sdk.internal;

/**
 * A selection of a payment method in the chooser.
 */
public class SelectionSession {
}
