/*
 * Pairs a detected application state with an optional payment method description. The one-argument
 * constructor leaves the description null, so a caller must check for null before using it. The
 * state is always one of the three constants of PayuApplicationState.
 */
package com.payu.android.sdk.payment.application;

import com.payu.android.sdk.payment.model.PaymentMethodDescription;

public class PayuApplicationDetectionResult {

    public PaymentMethodDescription paymentMethodDescription;

    public PayuApplicationState applicationState;

    public PayuApplicationDetectionResult(PayuApplicationState applicationState) {
        this(null, applicationState);
    }

    public PayuApplicationDetectionResult(PaymentMethodDescription paymentMethodDescription, PayuApplicationState applicationState) {
        this.paymentMethodDescription = paymentMethodDescription;
        this.applicationState = applicationState;
    }

    public PaymentMethodDescription getPaymentMethodDescription() {
        return paymentMethodDescription;
    }

    public PayuApplicationState getPayuApplicationState() {
        return applicationState;
    }

    public enum PayuApplicationState {
        NOT_INSTALLED, UPDATE_REQUIRED, AVAILABLE
    }
}
