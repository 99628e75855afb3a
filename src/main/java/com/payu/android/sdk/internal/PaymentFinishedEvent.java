package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.event.ErrorType;
import com.payu.android.sdk.payment.event.PaymentFailedEvent;

/**
 * The SDK's own screens close on it when a payment ended unpaid. A business error, when there is
 * one, says why; otherwise type does.
 */
public class PaymentFinishedEvent {
    public final ErrorType type;
    public final Object businessError;

    public PaymentFinishedEvent(PaymentFailedEvent.PaymentError businessError) {
        this.type = ErrorType.BUSINESS_ERROR;
        this.businessError = businessError;
    }

    public PaymentFinishedEvent(ErrorType type) {
        this.type = type;
        this.businessError = null;
    }

    public ErrorType getType() {
        return type;
    }

    public Object getBusinessError() {
        return businessError;
    }
}
