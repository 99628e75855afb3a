package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.rest.request.Request;

/**
 * Hands a request the collaborators that its parcel does not carry.
 */
public interface MembersInjector<T> extends RequestHandler {
    void injectMembers(Request request);

    @Override
    default void handle(Request request) {
        injectMembers(request);
    }
}
