/*
 * Picks the saved payment token to preselect and persists the choice through the selected-method
 * store. When a choice is stored, it keeps tokens whose encoded merchant token equals it and that
 * the active-check visitor accepts. The method selector then decides, with the full list also
 * passed to it. When nothing is stored, it auto-selects only a lone usable token and stores that
 * token's encoded merchant token.
 */
package com.payu.android.sdk.internal;

import java.util.List;

public final class PaymentMethodSelector {

    public final SelectedMethodStore store;
    public final PaymentStore encoder;
    public final ActiveCheckVisitor visitor;
    public final MethodSelector selector;

    public PaymentMethodSelector(SelectedMethodStore store, PaymentStore encoder,
                                 ActiveCheckVisitor visitor, MethodSelector selector) {
        this.store = store;
        this.encoder = encoder;
        this.visitor = visitor;
        this.selector = selector;
    }

    public final Optional<Token> select(List<Token> tokens) {
        final Optional<String> selected = store.getSelectedMethod();
        if (selected.isPresent()) {
            final Optional<Token> token = selector.select(FluentList.from(tokens).filter(
                    PredicateFactory.and(new Predicate<Token>() {
                                @Override
                                public final boolean apply(Token param) {
                                    return matches(selected.get(), param.getMerchantToken());
                                }
                            },
                            new Predicate<Token>() {
                                @Override
                                public final boolean apply(Token param) {
                                    return param.accept(visitor);
                                }
                            })), tokens);
            return token;
        } else {
            Optional<Token> token = tokens.size() == 1 ? Optional.of(tokens.get(0)) :
                    Optional.<Token>absent();

            // A single token that the visitor rejects, such as a bank account whose gateway is not
            // active, is dropped, so nothing is stored.
            if (!token.isPresent() || !token.get().accept(visitor)) {
                token = Optional.absent();
            }

            if (token.isPresent()) {
                store.setSelectedMethod(PaymentStore.encode(token.get().getMerchantToken()));
            }
            return token;
        }
    }

    /**
     * Compares in encoded form, since the store holds encoded merchant tokens.
     */
    public final boolean matches(String selected, String token) {
        return PaymentStore.encode(token).equals(selected);
    }
}
