/*
 * Routes an order payment result to the authorization screen. Each call builds a check chain
 * around the package manager, and the chain picks a decision for the result. That decision then
 * builds the authorization data passed to the activity.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import com.payu.android.sdk.payment.model.OrderPaymentResult;
import com.payu.android.sdk.payment.ui.AuthorizationActivity;

public final class AuthorizationLauncher implements PaymentAuthorizer {

    public PackageManager packageManager;

    public AuthorizationLauncher(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    @Override
    public final void handle(Context context, OrderPaymentResult result) {
        RedirectHandler resolver = new RedirectHandler(packageManager);
        PaymentCheckChain chain = new PaymentCheckChain(resolver);
        PaymentDecision decision = chain.resolve(result);
        AuthorizationActivity.startAuthorization(context, false, decision.buildAuthorization(result));
    }
}
