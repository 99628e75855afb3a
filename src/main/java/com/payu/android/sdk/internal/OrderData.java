/*
 * Gson model of an order, with each field read from its camelCase JSON key.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * An order as the payment services describe it.
 */
public class OrderData {
    @SerializedName("orderId")
    public String orderId;

    @SerializedName("extOrderId")
    public String extOrderId;

    @SerializedName("notifyUrl")
    public String notifyUrl;

    @SerializedName("merchantPosId")
    public String merchantPosId;

    @SerializedName("description")
    public String description;

    @SerializedName("currencyCode")
    public Currency2 currencyCode;

    /**
     * An int, so a missing key leaves 0. The unit of the amount is not given here.
     */
    @SerializedName("totalAmount")
    public int totalAmount;

    @SerializedName("customerIp")
    public String customerIp;

    /**
     * Read into the OrderStatus enum. An unknown or missing status leaves the field null.
     */
    @SerializedName("status")
    public OrderStatus status;
}
