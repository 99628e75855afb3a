/*
 * Gson model of an OAuth error body: the error code and the error_description text.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class OAuthError {

    @SerializedName("error")
    public String error;

    @SerializedName("error_description")
    public String errorDescription;

}
