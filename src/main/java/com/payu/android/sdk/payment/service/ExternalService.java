package com.payu.android.sdk.payment.service;

/**
 * A service of the merchant's application that the SDK creates by name from its configuration.
 */
public interface ExternalService {
}
