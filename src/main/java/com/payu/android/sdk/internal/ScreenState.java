package com.payu.android.sdk.internal;

/**
 * The payment method chooser's screens: the saved methods, the bank transfers, the information.
 */
public enum ScreenState {
    PAYMENT_METHODS, BANK_TRANSFERS, INFORMATION
}
