/*
 * remove reads the stored id list and deletes the token's merchant token from it. It saves the
 * list only if something changed, then posts a PaymentMethodRemovedEvent.
 */
package com.payu.android.sdk.internal;

import java.util.List;

/**
 * Drops a bank from the list of used pay-by-link banks.
 */
public class RemovalStorageUpdater implements Remover {
    public final CardIdSource storage;
    public final EventBus2 eventBus;

    public RemovalStorageUpdater(CardIdSource storage, EventBus2 eventBus) {
        this.storage = storage;
        this.eventBus = eventBus;
    }

    @Override
    public void remove(Token token) {
        // The list that getIds returns must be mutable, because it is edited in place.
        List<String> ids = storage.getIds();
        // List.remove drops only the first match and reports whether it found one. The event below
        // is posted even when nothing was stored.
        if (ids.remove(token.getMerchantToken())) {
            storage.saveIds(ids);
        }
        eventBus.post(new PaymentMethodRemovedEvent(token));
    }
}
