/*
 * An ApiResponse that carries the list under the JSON key "orders". The list stays null when the
 * key is missing.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListResponse extends ApiResponse {
    @SerializedName("orders")
    public List<OrderData> orders;
}
