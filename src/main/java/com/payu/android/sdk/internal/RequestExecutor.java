/*
 * Runs a PaymentIdRequest. A failure is thrown as CheckedException, not returned as a status.
 */
package com.payu.android.sdk.internal;

public interface RequestExecutor {
    void execute(PaymentIdRequest request) throws CheckedException;
}
