/*
 * Describes an error as an ErrorType plus an optional business-error object. The no-arg
 * constructor sets GENERIC_ERROR, and the Object-taking constructor fixes the type at
 * BUSINESS_ERROR before storing the object. equals and hashCode both use the type and the business
 * error, so events with equal values in both compare equal.
 */
package com.payu.android.sdk.payment.event;

import com.payu.android.sdk.internal.ObjectUtils;

/**
 * <p>General event with details on errors that occurred.</p>
 */
public class ErrorEvent<T> {

    public ErrorType type;
    public Object businessError;

    public ErrorEvent() {
        this(ErrorType.GENERIC_ERROR);
    }

    public ErrorEvent(ErrorType errorType) {
        this.type = errorType;
    }

    public ErrorEvent(Object businessError) {
        this(ErrorType.BUSINESS_ERROR);
        this.businessError = businessError;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact class check means an ErrorEvent never equals a subclass instance such as
        // PaymentFailedEvent, even with the same type and business error.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        ErrorEvent otherErrorEvent = (ErrorEvent) other;
        return ObjectUtils.equal(type, otherErrorEvent.type)
               && ObjectUtils.equal(businessError, otherErrorEvent.businessError);
    }

    public Object getBusinessError() {
        return businessError;
    }

    public ErrorType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(type, businessError);
    }

    /**
     * Only the type changes; businessError is kept. The hash code changes too, so an event must
     * not be changed while it sits in a hash-based collection.
     */
    public void setErrorType(ErrorType errorType) {
        type = errorType;
    }
}
