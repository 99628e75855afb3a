/*
 * Lists request kinds. TOKEN_CREATE is the only constant.
 */
package com.payu.android.sdk.internal;

public enum RequestType {
    TOKEN_CREATE
}
