/*
 * Wraps the token in an Item when built. Subscribers read it as item.paymentMethod.
 */
package com.payu.android.sdk.internal;

/**
 * The user asked to remove a payment method.
 */
public class RemoveMethodClickedEvent {
    public final Item item;

    public RemoveMethodClickedEvent(Token paymentMethod) {
        this.item = new Item(paymentMethod);
    }

    public static final class Item {
        public final Token paymentMethod;

        public Item(Token paymentMethod) {
            this.paymentMethod = paymentMethod;
        }
    }
}
