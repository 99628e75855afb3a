/*
 * Lists the accepted currencies; each @SerializedName gives Gson a JSON text equal to the
 * constant's name.
 */
package com.payu.android.sdk.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * <p>Supported currencies.</p>
 */
public enum Currency {
    @SerializedName("PLN") PLN, @SerializedName("CZK") CZK, @SerializedName("EUR") EUR
}
