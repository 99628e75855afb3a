package com.payu.android.sdk.payment.event;

/**
 * <p>Collection of errors that may occur during SDK lifecycle</p>
 */
public enum ErrorType {
    /**
     * BUSINESS_ERROR is set by ErrorEvent whenever it is built with a business error object.
     */
    NETWORK_ERROR, GENERIC_ERROR, ACCESS_TOKEN_INVALID, BUSINESS_ERROR
}
