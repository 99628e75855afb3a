/*
 * Gson model of a password reset answer: a success flag, false when missing, and an error code
 * string.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class PasswordResetResponse {
    @SerializedName("success")
    public boolean success;

    @SerializedName("errorCode")
    public String errorCode;
}
