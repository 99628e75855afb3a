/*
 * Reads the two extras that AuthorizationActivity.startAuthorization puts on its launch intent:
 * the parcelable authorization event and the flag allowing a change of payment method.
 */
package com.payu.android.sdk.payment.ui;

import android.content.Intent;

import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;

public class AuthorizationIntentExtractor {

    private static final String CAN_CHANGE_PAYMENT_METHOD_EXTRA = "auth.can_change_payment_method";
    public final Intent intent;

    public AuthorizationIntentExtractor(Intent intent) {
        this.intent = intent;
    }

    public AuthorizationEvent getAuthorizationEvent() {
        return (AuthorizationEvent) this.intent.getParcelableExtra("EXTRA_AUTHORIZATION_EVENT");
    }

    public boolean canChangePaymentMethod() {
        // Returns false when the extra is missing, so changing the method stays disabled unless
        // the starter allowed it.
        return this.intent.getBooleanExtra(CAN_CHANGE_PAYMENT_METHOD_EXTRA, false);
    }
}
