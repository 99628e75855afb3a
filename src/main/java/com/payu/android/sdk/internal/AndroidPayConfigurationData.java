/*
 * Gson model of two string settings, the environment and the POS id.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class AndroidPayConfigurationData {
    @SerializedName("environment")
    public String environment;

    @SerializedName("posId")
    public String posId;
}
