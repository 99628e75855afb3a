/*
 * Fetches an order's details by id. A failure is thrown as CheckedException, not returned.
 */
package com.payu.android.sdk.internal;

public interface OrderService {
    OrderListResponse getOrderDetails(String orderId) throws CheckedException;
}
