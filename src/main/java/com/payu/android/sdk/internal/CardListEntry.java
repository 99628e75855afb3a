package com.payu.android.sdk.internal;

/**
 * A card added on this device: its token and whether the user asked to keep it.
 */
public class CardListEntry {
    public final Token token;
    public final boolean remember;

    public CardListEntry(PaymentMethod paymentMethod, boolean remember) {
        this.token = paymentMethod.token;
        this.remember = remember;
    }
}
