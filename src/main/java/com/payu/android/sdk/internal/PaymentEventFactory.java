/*
 * Turns a visited result code into the event that reports it. Success carries the order and
 * external order ids from the authorization details, or null where absent. Cancel and error become
 * failure events, and a result it cannot act on yields null.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.event.AuthorizationDetails;
import com.payu.android.sdk.payment.event.ErrorType;
import com.payu.android.sdk.payment.event.PaymentFailedEvent;
import com.payu.android.sdk.payment.event.PaymentSuccessEvent;

public final class PaymentEventFactory implements ResultVisitor {

    public AuthorizationDetails details;

    public PaymentEventFactory(AuthorizationDetails details) {
        this.details = details;
    }

    @Override
    public final Object onSuccess() {
        return new PaymentSuccessEvent((String) details.orderId.orNull(), (String) details.extOrderId.orNull());
    }

    @Override
    public final Object onCancel() {
        return new PaymentFailedEvent(PaymentFailedEvent.PaymentError.CANCELED);
    }

    @Override
    public final Object onError() {
        return new PaymentFailedEvent(ErrorType.GENERIC_ERROR);
    }

    @Override
    public final Object onCantDo() {
        return null;
    }
}
