package com.payu.android.sdk.payment.event;

import com.payu.android.sdk.payment.model.PaymentMethodViewModel;

/**
 * <p>Internal event carrying the view model of the selected payment method.</p>
 */
public class SelectedPaymentMethodInternalResultEvent {

    public PaymentMethodViewModel paymentMethodViewModel;

    /**
     * The view model is stored as passed, with no null check and no copy.
     */
    public SelectedPaymentMethodInternalResultEvent(PaymentMethodViewModel paymentMethodViewModel) {
        this.paymentMethodViewModel = paymentMethodViewModel;
    }

    public PaymentMethodViewModel getPaymentMethodViewModel() {
        return paymentMethodViewModel;
    }
}
