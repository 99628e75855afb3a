/*
 * Success needs a non-null result, info, status and status value, with the status reporting
 * success. Any null gives false.
 */
package com.payu.android.sdk.internal;

public final class ResponseChecker {

    public static boolean isSuccessful(CardRegistrationResult response) {
        return response != null &&
                response.info != null &&
                response.status != null &&
                response.status.status != null &&
                response.status.status.isSuccess();
    }

}
