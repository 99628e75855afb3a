package com.payu.android.sdk.internal;

/**
 * The user asked to log in to the payment provider's account.
 */
public class LoginRequestEvent extends ShowLoginEvent {
}
