/*
 * Gson model of the available payment methods, split into cards, finProducts and pbls lists.
 * getAllMethods flattens them into one Token list.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public final class PaymentMethodsResponse {

    @SerializedName("cards")
    public List<Card> cards;

    @SerializedName("finProducts")
    public List<BankAccount2> finProducts;

    @SerializedName("pbls")
    public List<Pbl> pbls;

    public PaymentMethodsResponse(final List<Card> cards,
                                  final List<BankAccount2> finProducts,
                                  final List<Pbl> pbls) {
        this.cards = cards;
        this.finProducts = finProducts;
        this.pbls = pbls;
    }

    public final List<Token> getAllMethods() {
        // Any of the lists may be null, either absent from the JSON or passed in, so each one is
        // replaced by an empty list first. The order is cards, then finProducts, then pbls: 2
        // cards and 1 pbl give three elements with the two cards first.
        List<Card> cards = Checks.firstNonNull(this.cards, Collections.<Card>emptyList());
        List<BankAccount2> finProducts = Checks.firstNonNull(this.finProducts, Collections.<BankAccount2>emptyList());
        List<Pbl> pbls = Checks.firstNonNull(this.pbls, Collections.<Pbl>emptyList());

        return ListUtils.newArrayList(
                CollectionUtils.concat(cards, finProducts, pbls)
        );
    }
}
