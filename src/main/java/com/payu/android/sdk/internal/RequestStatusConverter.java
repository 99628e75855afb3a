/*
 * Maps each internal RequestStatusCode2 constant to the public RequestStatusCode constant of the
 * same name, so WARNING_CONTINUE_3_DS, for example, becomes
 * RequestStatusCode.WARNING_CONTINUE_3_DS. A null source gives null, and any constant not listed
 * in the switch throws a ConverterException.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.RequestStatusCode;

public final class RequestStatusConverter implements Converter2<RequestStatusCode2,
        RequestStatusCode> {

    @Override
    public RequestStatusCode convert(RequestStatusCode2 source) {
        // Checked before the switch because switching on a null enum reference throws
        // NullPointerException.
        if (source == null) {
            return null;
        }

        // Each case returns at once, so there is no fall-through and the order of the cases
        // carries no meaning.
        switch (source) {
            case SUCCESS:
                return RequestStatusCode.SUCCESS;
            case WARNING:
                return RequestStatusCode.WARNING;
            case SERVICE_NOT_AVAILABLE:
                return RequestStatusCode.SERVICE_NOT_AVAILABLE;
            case ERROR_INTERNAL:
                return RequestStatusCode.ERROR_INTERNAL;
            case ERROR_VALUE_MISSING:
                return RequestStatusCode.ERROR_VALUE_MISSING;
            case ERROR_VALUE_INVALID:
                return RequestStatusCode.ERROR_VALUE_INVALID;
            case ERROR_SYNTAX:
                return RequestStatusCode.ERROR_SYNTAX;
            case ERROR_ORDER_NOT_UNIQUE:
                return RequestStatusCode.ERROR_ORDER_NOT_UNIQUE;
            case ERROR_UNKNOWN_MERCHANT_POS:
                return RequestStatusCode.ERROR_UNKNOWN_MERCHANT_POS;
            case ERROR_USER_NOT_UNIQUE:
                return RequestStatusCode.ERROR_USER_NOT_UNIQUE;
            case SIGNATURE_INVALID:
                return RequestStatusCode.SIGNATURE_INVALID;
            case ERROR_INCONSISTENT_CURRENCIES:
                return RequestStatusCode.ERROR_INCONSISTENT_CURRENCIES;
            case BUSINESS_ERROR:
                return RequestStatusCode.BUSINESS_ERROR;
            case WARNING_CONTINUE_CVV:
                return RequestStatusCode.WARNING_CONTINUE_CVV;
            // The WARNING_CONTINUE_* codes for CVV, 3-DS and Android Pay map one to one like the
            // rest; this converter does nothing else with them.
            case WARNING_CONTINUE_3_DS:
                return RequestStatusCode.WARNING_CONTINUE_3_DS;
            case GENERAL_ERROR:
                return RequestStatusCode.GENERAL_ERROR;
            case TIMEOUT:
                return RequestStatusCode.TIMEOUT;
            case UNAUTHORIZED_REQUEST:
                return RequestStatusCode.UNAUTHORIZED_REQUEST;
            case WARNING_CONTINUE_ANDROID_PAY:
                return RequestStatusCode.WARNING_CONTINUE_ANDROID_PAY;
            case DATA_NOT_FOUND:
                return RequestStatusCode.DATA_NOT_FOUND;
            // A constant added to RequestStatusCode2 without a matching case is sent here, so the
            // conversion fails at runtime rather than at compile time.
            default:
                throw new ConverterException("Unknown status: " + source.name());
        }
    }
}
