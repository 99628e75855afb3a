package com.payu.android.sdk.payment.application;

/**
 * Finds whether the payment provider's own application is installed.
 */
public class PayuApplicationDetector {
}
