/*
 * Assembles the payment tokens for a card list from the response's methods plus an optional token
 * taken from the card token source. It filters pay-by-link entries by known card ids and lets a
 * PaymentMethodSelector choose among the filtered tokens. That choice is then merged with the
 * full, unfiltered list.
 */
package com.payu.android.sdk.internal;

import static com.payu.android.sdk.internal.FluentCollection.iterate;
import static com.payu.android.sdk.internal.PredicateUtils.and;
import static com.payu.android.sdk.internal.PredicateUtils.instanceOf;
import static com.payu.android.sdk.internal.PredicateUtils.not;
import static com.payu.android.sdk.internal.PredicateUtils.or;

import java.util.List;

public final class CardListLoader implements CardListApi {

    public MethodSelector resultMerger;

    public PaymentMethodSelector cardApi;

    public CardTokenSource cardTokenSource;

    public CardIdSource cardIdProvider;

    public CardListLoader(PaymentMethodSelector cardApi, CardTokenSource cardTokenSource, CardIdSource cardIdProvider,
                          MethodSelector resultMerger) {
        this.cardApi = cardApi;
        this.cardTokenSource = cardTokenSource;
        this.cardIdProvider = cardIdProvider;
        this.resultMerger = resultMerger;
    }

    @Override
    public final Optional<Token> loadCardTokens(PaymentMethodsResponse paymentMethodsResponse) {
        // The source yields at most one extra token. presentInstances drops it when the Optional
        // is empty, and in that case the list is just the response's methods.
        final List<Token> cardTokens = ListUtils.asList(
                CollectionUtils.appendAll(
                        paymentMethodsResponse.getAllMethods(),
                        Optional.presentInstances(ListUtils.asList(new Optional[]{
                                cardTokenSource.getEntries().map(new Mapper<CardListEntry, Token>() {
                                    @Override
                                    public Token apply(CardListEntry entry) {
                                        return entry.token;
                                    }
                                })}))));
        final PaymentMethodSelector paymentMethodSelector = cardApi;
        // Ids are read once and captured by the predicate below. With ids ["m"], a Pbl whose
        // merchant token is "m" is kept, one with "g" is dropped, and non-Pbl tokens pass
        // untouched.
        final List<String> cardIds = cardIdProvider.getCardIds();

        // Keeps only those pay-by-link methods whose ids are known, and every other method
        final Optional<Token> selectedTokens = paymentMethodSelector.select(
                iterate(cardTokens).filter(or(and(instanceOf(Pbl.class), new Predicate<Token>() {
                    @Override
                    public boolean apply(Token token) {
                        return cardIds.contains(token.getMerchantToken());
                    }
                }), not(instanceOf(Pbl.class)))).toList());
        // The merger receives the unfiltered list, so tokens removed by the filter are still
        // available to it alongside the selection.
        return
                resultMerger.merge(selectedTokens, cardTokens);
    }
}
