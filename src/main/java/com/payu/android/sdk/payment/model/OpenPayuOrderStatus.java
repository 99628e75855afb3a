/*
 * Plain constants naming the states an order can be in.
 */
package com.payu.android.sdk.payment.model;

public enum OpenPayuOrderStatus {
    NEW, PENDING, CANCELED, REJECTED, COMPLETED, WAITING_FOR_CONFIRMATION
}
