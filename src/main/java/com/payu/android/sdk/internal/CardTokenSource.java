/*
 * Keeps at most one CardListEntry in a static field, so every instance sees the same card until it
 * is replaced or removed. getEntries and getStoredCard return the same value.
 */
package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

/**
 * The one card the user added without keeping it in the account; it lives in memory only.
 */
public class CardTokenSource {
    /**
     * Being static, the card lives as long as the process, not one instance.
     */
    private static CardListEntry storedCard;

    public final SharedPreferences preferences;
    public final EventBus eventBus;
    public final JsonConverter jsonConverter = new JsonConverter();

    public CardTokenSource(SharedPreferences preferences, EventBus eventBus) {
        this.preferences = preferences;
        this.eventBus = eventBus;
    }

    public Optional<CardListEntry> getEntries() {
        return getStoredCard();
    }

    public synchronized Optional<CardListEntry> getStoredCard() {
        return Optional.fromNullable(storedCard);
    }

    public synchronized void storeCard(CardListEntry entry) {
        // Storing a card replaces any earlier one.
        storedCard = entry;
    }

    public synchronized void removeStoredCard() {
        storedCard = null;
    }
}
