/*
 * Backend environments, serialized by Gson as PROD, TEST and SANDBOX.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public enum Environment {
    @SerializedName("PROD")
    PROD, @SerializedName("TEST")
    TEST, @SerializedName("SANDBOX")
    SANDBOX;
}
