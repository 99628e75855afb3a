/*
 * Takes a Request for handling, with no return value and no checked exception.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.rest.request.Request;

public interface RequestHandler {
    void handle(Request request);
}
