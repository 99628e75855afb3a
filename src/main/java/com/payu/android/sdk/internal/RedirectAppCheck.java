/*
 * Chooses a redirect to an external app when the payment result carries a non-empty mobile
 * redirect URI and at least one installed activity can view it. Otherwise the Optional is absent
 * and the chain moves on to the next check.
 */
package com.payu.android.sdk.internal;

import android.content.Intent;

import com.payu.android.sdk.payment.model.OrderPaymentResult;

public final class RedirectAppCheck implements PaymentCheck {

    public RedirectHandler intentResolver;

    public RedirectAppCheck(RedirectHandler intentResolver) {
        this.intentResolver = intentResolver;
    }

    @Override
    public final Optional<PaymentDecision> check(OrderPaymentResult result) {
        RedirectOption option = null;
        String redirectUri = result.getRedirectMobileUri();
        if (!StringUtils.isNullOrEmpty(redirectUri)) {
            Intent viewIntent = RedirectHandler.buildViewIntent(redirectUri);
            int acts = intentResolver.packageManager.queryIntentActivities(viewIntent, 0).size();
            boolean useRedirect = acts > 0;
            if (useRedirect) {
                option = new RedirectOption();
            }
        }
        return Optional.fromNullable(option);
    }
}
