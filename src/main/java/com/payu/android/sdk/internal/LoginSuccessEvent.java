/*
 * A login success event, with merchantUser fixed at construction.
 */
package com.payu.android.sdk.internal;

public class LoginSuccessEvent {
    public final boolean merchantUser;

    public LoginSuccessEvent(boolean merchantUser) {
        this.merchantUser = merchantUser;
    }
}
