/*
 * Accepts a token whose merchant token is in the list, or whose accept call with the card filter
 * visitor returns false. Only tokens failing both tests are rejected.
 */
package com.payu.android.sdk.internal;

import java.util.List;

public final class TokenFilter implements Predicate<Token> {

    public final CardDependencies cardDependencies;

    public final List excludedMerchantTokens;

    public TokenFilter(CardDependencies cardDependencies, List excludedMerchantTokens) {
        this.cardDependencies = cardDependencies;
        this.excludedMerchantTokens = excludedMerchantTokens;
    }

    @Override
    public final boolean apply(Token token) {
        return excludedMerchantTokens.contains(token.getMerchantToken())
                || !token.accept(cardDependencies.cardFilter);
    }
}
