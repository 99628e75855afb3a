package com.payu.android.sdk.internal;

/**
 * A card was added; kept in the user's account or for this payment only.
 */
public class CardSavedEvent {
    public final Factory.Storage storage;

    public CardSavedEvent(Factory.Storage storage) {
        this.storage = storage;
    }

    public static final class Factory {
        public enum Storage {
            ACCOUNT, LOCAL
        }

        public static Storage fromBoolean(boolean remember) {
            return remember ? Storage.ACCOUNT : Storage.LOCAL;
        }
    }
}
