/*
 * A marker interface that adds nothing to OrderService's getOrderDetails call.
 */
package com.payu.android.sdk.internal;

public interface OrderApi extends OrderService {
}
