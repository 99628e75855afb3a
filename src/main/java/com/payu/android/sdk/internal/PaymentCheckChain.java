/*
 * Chooses how to handle an order payment result by asking an ordered list of checks and taking the
 * decision of the first check that yields one. The default check ends the list and is also the
 * fallback of the search.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.OrderPaymentResult;

import java.util.List;

public final class PaymentCheckChain {

    public List<PaymentCheck> checks;
    public DefaultPaymentCheck fallbackCheck = new DefaultPaymentCheck();

    public PaymentCheckChain(RedirectHandler redirectHandler) {
        checks = ListUtils.listOf(new OrderResultCheck(),
                new RedirectAppCheck(redirectHandler), new ErrorPaymentCheck(), fallbackCheck);
    }

    public final PaymentDecision resolve(final OrderPaymentResult result) {

        final PaymentCheck paymentCheck = CollectionUtils.find(checks, new Predicate<PaymentCheck>() {
            @Override
            public final boolean apply(PaymentCheck param) {
                return param.check(result).isPresent();
            }
        }, fallbackCheck);
        // The chosen check runs a second time here, to produce the decision it reported during the
        // search.
        return paymentCheck.check(result).get();
    }
}
