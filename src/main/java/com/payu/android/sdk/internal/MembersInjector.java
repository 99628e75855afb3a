package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.rest.request.Request;

/**
 * Hands a request the collaborators that its parcel does not carry.
 */
public interface MembersInjector<T> extends RequestHandler {
    @SuppressWarnings("unchecked")
    default void injectMembers(Request request) {
        injectMembers((T) request);
    }

    default void injectMembers(T instance) {
    }

    @Override
    default void handle(Request request) {
        injectMembers(request);
    }
}
