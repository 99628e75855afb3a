/*
 * Three caller kinds: merchant user, PayU user, or none recognised.
 */
package com.payu.android.sdk.internal;

public enum UserType {
    MERCHANT_USER,
    PAYU_USER,
    NONE
}
