/*
 * Posts an absent or present selected-payment-method event on an EventBus that each instance
 * builds for itself from a new EventBusFactory. Each send call creates a fresh event object.
 */
package com.payu.android.sdk.payment.event;

import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.EventBusFactory;

public class PaymentMethodPresenceNotifier {
    public final EventBus notifier;

    public PaymentMethodPresenceNotifier() {
        notifier = new EventBus(new EventBusFactory().create());
    }

    public void sendAbsentPaymentMethodEvent() {
        notifyMerchant(new AbsentSelectedPaymentMethodEvent());
    }

    public void sendPresentPaymentMethodEvent() {
        notifyMerchant(new PresentSelectedPaymentMethodEvent());
    }

    private void notifyMerchant(Object event) {
        notifier.post(event);
    }
}
