/*
 * Turns a list position into the token of the item that the given adapter holds there.
 */
package com.payu.android.sdk.internal;

public final class AdapterSelectionCallback implements Mapper<Integer, Token> {
    public final SavedCardsAdapter adapter;

    public AdapterSelectionCallback(SavedCardsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Token apply(Integer input) {
        return adapter.getItemAt(input).token;
    }
}
