/*
 * A checked exception that marks a failed external request with one of three error kinds (OAuth,
 * network or server) and can wrap the exception that caused it.
 */
package com.payu.android.sdk.payment.service.exception;

import com.payu.android.sdk.internal.ObjectUtils;

public class ExternalRequestError extends Exception {

    public enum ExternalErrorType {
        OAUTH_ERROR,
        NETWORK_ERROR,
        SERVER_ERROR
    }

    public ExternalErrorType errorType;

    public ExternalRequestError(ExternalErrorType errorType) {
        this.errorType = errorType;
    }

    public ExternalRequestError(ExternalErrorType errorType, Exception exception) {
        super(exception);
        this.errorType = errorType;
    }

    public ExternalErrorType getErrorType() {
        return this.errorType;
    }

    /**
     * Equality checks only the exact class and errorType, and hashCode uses the same field. Two
     * errors of the same kind are therefore equal even when their causes or messages differ.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ExternalRequestError.class != obj.getClass()) {
            return false;
        }
        return ObjectUtils.equal(this.errorType, ((ExternalRequestError) obj).errorType);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(this.errorType);
    }
}
