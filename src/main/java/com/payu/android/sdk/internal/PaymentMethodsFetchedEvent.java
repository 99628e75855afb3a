/*
 * Carries three lists: saved method tokens, pay-by-link banks and the selected tokens. The lists
 * are stored as given, not copied, so changing one later changes the event.
 */
package com.payu.android.sdk.internal;

import java.util.List;

/**
 * The user's payment methods, as the lists show them.
 */
public class PaymentMethodsFetchedEvent {
    public final List<Token> paymentMethods;
    public final List<Pbl> pbls;
    public final List<Token> selectedMethods;

    public PaymentMethodsFetchedEvent(List<Token> paymentMethods, List<Pbl> pbls, List<Token> selectedMethods) {
        this.paymentMethods = paymentMethods;
        this.pbls = pbls;
        this.selectedMethods = selectedMethods;
    }
}
