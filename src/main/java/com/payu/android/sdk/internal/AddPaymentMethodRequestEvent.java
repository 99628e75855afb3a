package com.payu.android.sdk.internal;

/**
 * The user asked to add a payment method of a kind that the chooser lists on its own screen.
 */
public class AddPaymentMethodRequestEvent extends ChangeScreenStateEvent {
    public final PaymentOrder2.PaymentMethodType type;

    public AddPaymentMethodRequestEvent(PaymentOrder2.PaymentMethodType type) {
        super(ScreenState.BANK_TRANSFERS);
        this.type = type;
    }
}
