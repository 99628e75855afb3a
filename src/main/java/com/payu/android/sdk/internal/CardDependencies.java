/*
 * Bundles three collaborators used by payment-method filters and supplies two predicates.
 * TokenPredicate delegates to a TokenFilter built from these dependencies and the given ids.
 * PblPredicate only checks a bank's merchant token against its own id list.
 */
package com.payu.android.sdk.internal;

public final class CardDependencies {
    public CardIdSource cardIdSource;
    public MethodSelector resultMerger;
    public InactiveCheckVisitor cardFilter;

    public CardDependencies(CardIdSource cardIdSource, MethodSelector resultMerger, InactiveCheckVisitor cardFilter) {
        this.cardIdSource = cardIdSource;
        this.resultMerger = resultMerger;
        this.cardFilter = cardFilter;
    }

    /**
     * Keeps the payment methods that are listed: the excluded ids and the active methods.
     */
    public static final class TokenPredicate implements Predicate<Token> {
        public final TokenFilter filter;

        public TokenPredicate(CardDependencies dependencies, java.util.List<String> methodIds) {
            // The TokenFilter receives both the dependencies and the ids; TokenFilter decides the
            // actual test.
            this.filter = new TokenFilter(dependencies, methodIds);
        }

        @Override
        public boolean apply(Token token) {
            return filter.apply(token);
        }
    }

    /**
     * Keeps the pay-by-link banks the user has used.
     */
    public static final class PblPredicate implements Predicate<Pbl> {
        public final java.util.List<String> methodIds;

        public PblPredicate(CardDependencies dependencies, java.util.List<String> methodIds) {
            this.methodIds = methodIds;
        }

        @Override
        public boolean apply(Pbl pbl) {
            // Example: with ids ["m", "g"], a bank whose merchant token is "m" passes and one
            // whose token is "po" is dropped.
            return methodIds.contains(pbl.getMerchantToken());
        }
    }
}
