package com.payu.android.sdk.internal;

/**
 * Posted when the chosen payment method is stored: the chooser closes.
 */
public class SelectionCallback extends CloseScreenEvent {
}
