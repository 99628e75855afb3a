/*
 * Posts a JSON body to a path and returns the response, or throws CheckedException.
 */
package com.payu.android.sdk.internal;

public interface RestApi {
    ApiResponse post(String path, String json) throws CheckedException;
}
