package com.payu.android.sdk.internal;

/**
 * Shared collaborators handed to the filters; TokenFilter reads cardFilter from it.
 */
public final class CardDependencies {
    public CardIdSource cardIdSource;
    public MethodSelector resultMerger;
    public InactiveCheckVisitor cardFilter;

    public CardDependencies(CardIdSource cardIdSource, MethodSelector resultMerger, InactiveCheckVisitor cardFilter) {
        this.cardIdSource = cardIdSource;
        this.resultMerger = resultMerger;
        this.cardFilter = cardFilter;
    }
}
