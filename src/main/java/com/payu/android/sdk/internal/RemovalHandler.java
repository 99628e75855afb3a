package com.payu.android.sdk.internal;

/**
 * Removes a payment method the user swiped away: pay-by-link banks (matched) only from the list of
 * used banks, the other methods from the user's account.
 */
public class RemovalHandler {
    public final InactiveCheckVisitor matcher;
    public final Remover matchingRemover;
    public final Remover otherRemover;

    public RemovalHandler(InactiveCheckVisitor matcher, RemovalNotifier accountRemover, RemovalStorageUpdater storageRemover) {
        this.matcher = matcher;
        this.matchingRemover = storageRemover;
        this.otherRemover = accountRemover;
    }
}
