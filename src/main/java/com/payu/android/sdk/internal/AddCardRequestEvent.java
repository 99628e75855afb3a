package com.payu.android.sdk.internal;

/**
 * The user asked to add a card.
 */
public class AddCardRequestEvent extends ShowAddCardEvent {
}
