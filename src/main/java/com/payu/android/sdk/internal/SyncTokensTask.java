/*
 * Background task that records tokens not seen before in shared preferences and stores the
 * selected method for the given key. It then posts the given result object to the event bus. The
 * storage work runs in doInBackground on a worker thread, and the post runs in onPostExecute on
 * the main thread. Subscribers therefore get the result only after the write has finished.
 */
package com.payu.android.sdk.internal;

import android.os.AsyncTask;

import java.util.List;

public class SyncTokensTask extends AsyncTask<Void, Void, Void> {
    public String key;
    public List<PaymentMethod> items;
    public SelectedMethodStore tokenStore;
    public PaymentEventBus callback;
    public MethodSelector tokenManager;
    public PaymentStore requestFactory;
    public Object result;

    public SyncTokensTask(String key, List<PaymentMethod> items, SelectedMethodStore tokenStore,
                          PaymentEventBus callback, MethodSelector tokenManager,
                          PaymentStore requestFactory, Object result) {
        this.key = key;
        this.items = items;
        this.tokenStore = tokenStore;
        this.callback = callback;
        this.tokenManager = tokenManager;
        this.requestFactory = requestFactory;
        this.result = result;
    }

    @Override
    public Void doInBackground(Void... params) {
        MethodSelector tokenManager = this.tokenManager;
        // Only the tokens are needed here, so the other fields of each item are dropped.
        List<Token> tokens = FluentList.from(items).transform(new Mapper<PaymentMethod, Token>() {
            @Override
            public Token apply(PaymentMethod input) {
                return input.token;
            }
        }).toList();

        // Appends the tokens that are not stored yet to the persisted new token list
        FluentList<String> newTokens = tokenManager.subtract(tokenManager.toKeys(tokens), tokenManager.storage.readTokens());
        NewTokenStorage storage = tokenManager.storage;
        List mappedTokens = newTokens.transform(new MethodSelector.KeyMapper(tokenManager)).toList();
        // A second read gives a separate list to append to. That whole list is then serialized and
        // written back.
        List storedTokens = storage.readTokens();
        storedTokens.addAll(mappedTokens);
        // commit blocks until the write is done, so the write is complete before onPostExecute
        // runs.
        storage.preferences.edit()
                .putString("NEW_TOKEN_LIST_KEY", storage.serializer.serialize(storedTokens))
                .commit();

        // PaymentStore.of turns the key into the method that tokenStore keeps as selected.
        tokenStore.setSelectedMethod(PaymentStore.of(key));
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        callback.post(result);
    }
}
