/*
 * Success or failure of an operation; isSuccess is true for SUCCESS only.
 */
package com.payu.android.sdk.internal;

public enum StatusCode {
    SUCCESS, FAILURE;

    public boolean isSuccess() {
        return this == SUCCESS;
    }
}
