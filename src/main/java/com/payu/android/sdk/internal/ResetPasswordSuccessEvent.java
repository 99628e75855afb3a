/*
 * Reports a successful reset request and holds the e-mail address it concerned.
 */
package com.payu.android.sdk.internal;

public class ResetPasswordSuccessEvent {
    public final String email;

    public ResetPasswordSuccessEvent(String email) {
        this.email = email;
    }
}
