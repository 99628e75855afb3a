/*
 * Chain of responsibility for payment orders. Each link's tryHandle returns a result or absent,
 * and handle follows the next references from this link until a link answers. setNext returns the
 * link it is called on, so a chain is built by nesting calls with the head outermost.
 */
package com.payu.android.sdk.internal;

public abstract class TokenChainHandler {
    public TokenChainHandler next;

    public abstract Optional<PaymentResult> tryHandle(PaymentOrder2 order);

    /**
     * The first link that returns a value wins, and the links after it are never asked.
     */
    public final PaymentResult handle(PaymentOrder2 order) {
        TokenChainHandler current = this;

        Optional<PaymentResult> result = current.tryHandle(order);
        while ((!result.isPresent()) && ((current = current.next) != null)) {
            result = current.tryHandle(order);
        }
        return (PaymentResult) result.get();
    }

    public final TokenChainHandler setNext(TokenChainHandler next) {
        this.next = next;
        return this;
    }
}
