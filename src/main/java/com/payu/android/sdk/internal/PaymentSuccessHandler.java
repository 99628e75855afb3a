/*
 * Handles a payment that needs no further step. It hides the loading indicator and posts a success
 * event carrying the order and external order ids from the stored details, null where absent. The
 * context and result are ignored.
 */
package com.payu.android.sdk.internal;

import android.content.Context;

import com.payu.android.sdk.internal.event.AuthorizationDetails;
import com.payu.android.sdk.payment.event.PaymentSuccessEvent;
import com.payu.android.sdk.payment.model.OrderPaymentResult;

public final class PaymentSuccessHandler implements PaymentAuthorizer {

    public final EventBus bus;
    public final LoadingIndicator indicator;
    public final AuthorizationDetails details;

    public PaymentSuccessHandler(EventBus bus, LoadingIndicator indicator,
                          AuthorizationDetails details) {
        this.bus = bus;
        this.indicator = indicator;
        this.details = details;
    }

    @Override
    public final void handle(Context context, OrderPaymentResult result) {
        indicator.hide();
        bus.post(new PaymentSuccessEvent((String) details.orderId.orNull(), (String) details.extOrderId.orNull()));
    }
}
