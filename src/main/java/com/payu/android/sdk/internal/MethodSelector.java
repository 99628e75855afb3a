/*
 * Compares payment tokens by the PaymentStore encoding of their merchant token against the key
 * list that NewTokenStorage reads back. select takes the first matching token, and merge falls
 * back to the first token not yet stored. map keeps every unseen token, while toKeys and subtract
 * build and difference those encoded keys.
 */
package com.payu.android.sdk.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses among the user's payment methods: the selected one, else one that was just added.
 */
public class MethodSelector {
    public final NewTokenStorage storage;
    public final PaymentStore paymentStore;

    public MethodSelector(NewTokenStorage storage, PaymentStore paymentStore) {
        this.storage = storage;
        this.paymentStore = paymentStore;
    }

    /**
     * Returns the first token of the matching chain in its order, or absent when the chain is
     * empty.
     */
    public Optional<Token> select(FluentList<Token> matching, List<Token> tokens) {
        List<Token> candidates = matching.toList();
        return candidates.isEmpty() ? Optional.<Token>absent() : Optional.of(candidates.get(0));
    }

    /**
     * A present selection wins unchanged. Otherwise, with stored keys [a] and tokens encoding to
     * a, b and c, the token for b is returned; if every token is stored, the result is absent.
     */
    public Optional<Token> merge(Optional<Token> selected, List<Token> tokens) {
        if (selected.isPresent()) {
            return selected;
        }
        // Storage is read only when nothing is selected.
        List<String> known = storage.readTokens();
        for (Token token : tokens) {
            if (!known.contains(PaymentStore.encode(token.getMerchantToken()))) {
                return Optional.of(token);
            }
        }
        return Optional.absent();
    }

    /**
     * The tokens the user has not seen yet.
     */
    public List<Token> map(List<Token> tokens) {
        // Reads the stored keys again on every call; the input order of the tokens is kept.
        List<String> known = storage.readTokens();
        List<Token> unseen = new ArrayList<>();
        for (Token token : tokens) {
            if (!known.contains(PaymentStore.encode(token.getMerchantToken()))) {
                unseen.add(token);
            }
        }
        return unseen;
    }

    public List<String> toKeys(List<Token> tokens) {
        List<String> keys = new ArrayList<>();
        for (Token token : tokens) {
            keys.add(PaymentStore.encode(token.getMerchantToken()));
        }
        return keys;
    }

    /**
     * removeAll drops every occurrence: keys [a, b, a] minus stored [a] leaves [b].
     */
    public FluentList<String> subtract(List<String> keys, List<String> stored) {
        List<String> remaining = new ArrayList<>(keys);
        remaining.removeAll(stored);
        return FluentList.from(remaining);
    }

    /**
     * Keeps ids as they are stored.
     */
    public static final class KeyMapper implements Mapper<String, String> {
        public final MethodSelector selector;

        public KeyMapper(MethodSelector selector) {
            this.selector = selector;
        }

        @Override
        public String apply(String key) {
            // Returns the key unchanged.
            return key;
        }
    }
}
