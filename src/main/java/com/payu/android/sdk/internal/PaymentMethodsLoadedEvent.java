package com.payu.android.sdk.internal;

import java.util.List;

public class PaymentMethodsLoadedEvent {
    public final List<Token> paymentMethods;
    public final List<Pbl> pbls;
    public final List<Token> selectedMethods;

    public PaymentMethodsLoadedEvent(List<Token> paymentMethods, List<Pbl> pbls, List<Token> selectedMethods) {
        this.paymentMethods = paymentMethods;
        this.pbls = pbls;
        this.selectedMethods = selectedMethods;
    }
}
