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

    /**
     * A stored choice wins, matched by encoded merchant token and also required to pass the
     * visitor. Without one, a token is chosen only when the list has exactly one entry.
     */
    public final tf<Token> select(List<Token> tokens) {
        final tf<String> selected = store.getSelectedMethod();
        if (selected.b()) {
            final tf<Token> token = selector.select(ub.d(tokens,
                    PredicateFactory.and(new tj<Token>() {
                                @Override
                                public final boolean a(Token param) {
                                    return matches(selected.c(), param.getMerchantToken());
                                }
                            },
                            new tj<Token>() {
                                @Override
                                public final boolean a(Token param) {
                                    return param.accept(visitor);
                                }
                            })), tokens);
            return token;
        } else {
            // Two or more tokens with no stored choice yield no selection.
            tf<Token> token = tokens.size() == 1 ? tf.b(tokens.get(0)) :
                    tf.e();

            if (!token.b() || !token.c().accept(visitor)) {
                token = tf.e();
            }

            if (token.b()) {
                // Stored in encoded form so that matches can compare it with encode output.
                store.setSelectedMethod(PaymentStore.encode(token.c().getMerchantToken()));
            }
            return token;
        }
    }

    public final boolean matches(String selected, String token) {
        // selected is already encoded; only the token side is encoded here.
        return PaymentStore.encode(token).equals(selected);
    }
}
