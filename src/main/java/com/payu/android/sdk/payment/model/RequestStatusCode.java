/*
 * Lists the possible outcomes of a request as plain constants: success, warnings including several
 * WARNING_CONTINUE steps, and error categories. The constants carry no values or behaviour.
 */
package com.payu.android.sdk.payment.model;

public enum RequestStatusCode {

    SUCCESS,
    WARNING,
    DATA_NOT_FOUND,
    SERVICE_NOT_AVAILABLE,
    ERROR_INTERNAL,
    ERROR_VALUE_MISSING,
    ERROR_VALUE_INVALID,
    ERROR_SYNTAX,
    ERROR_ORDER_NOT_UNIQUE,
    ERROR_UNKNOWN_MERCHANT_POS,
    ERROR_USER_NOT_UNIQUE,
    SIGNATURE_INVALID,
    ERROR_INCONSISTENT_CURRENCIES,
    BUSINESS_ERROR,
    WARNING_CONTINUE_CVV,
    WARNING_CONTINUE_3_DS,
    GENERAL_ERROR,
    TIMEOUT,
    UNAUTHORIZED_REQUEST,
    WARNING_CONTINUE_ANDROID_PAY;
}
