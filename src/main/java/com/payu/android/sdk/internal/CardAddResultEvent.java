/*
 * Carries the result of adding a card.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.PUAddCardResult;

public class CardAddResultEvent {
    public final PUAddCardResult addCardResult;

    public CardAddResultEvent(PUAddCardResult addCardResult) {
        this.addCardResult = addCardResult;
    }
}
