/*
 * Order states, each serialized by Gson under its own constant name, including
 * WAITING_FOR_CONFIRMATION.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public enum OrderStatus {

    @SerializedName("NEW")
    NEW, @SerializedName("PENDING")
    PENDING, @SerializedName("CANCELED")
    CANCELED, @SerializedName("REJECTED")
    REJECTED, @SerializedName("COMPLETED")
    COMPLETED, @SerializedName("WAITING_FOR_CONFIRMATION")
    WAITING_FOR_CONFIRMATION;

}
