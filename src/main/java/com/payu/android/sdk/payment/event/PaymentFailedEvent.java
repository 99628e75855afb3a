/*
 * Reports a failed payment to the merchant app, holding either an ErrorType or a PaymentError as
 * the business error. getInternalEvent turns it into a PaymentFinishedEvent, built from the
 * PaymentError when one is set and otherwise from the error type.
 */
package com.payu.android.sdk.payment.event;

import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.MerchantEvent;
import com.payu.android.sdk.internal.PaymentFinishedEvent;

@MerchantEvent
public class PaymentFailedEvent extends ErrorEvent<PaymentFailedEvent.PaymentError> implements EventBus.BusEvent {

    /**
     * Implicitly calls ErrorEvent's no-arg constructor, so the type becomes GENERIC_ERROR.
     */
    public PaymentFailedEvent() {
    }

    public PaymentFailedEvent(ErrorType errorType) {
        super(errorType);
    }

    public PaymentFailedEvent(PaymentError paymentError) {
        super(paymentError);
    }

    @Override
    public Object getInternalEvent() {
        // The cast expects the PaymentError stored by the PaymentError constructor; any other
        // object in businessError would throw ClassCastException here.
        if (getBusinessError() != null) {
            return new PaymentFinishedEvent((PaymentError) getBusinessError());
        }

        return new PaymentFinishedEvent(getType());
    }

    public enum PaymentError {
        CANCELED,
        ERROR_PAYMENT_METHOD_IS_NOT_SELECTED,
        CREATE_VIRTUAL_CARD_ID_ERROR,
        CREATE_VIRTUAL_CARD_ERROR,
        GOOGLE_API_CLIENT_ERROR,
        DEVICE_NOT_SUPPORTED,
        GET_ORDER_ERROR,

    }
}
