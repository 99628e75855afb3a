/*
 * Stores, loads, removes and checks OAuth tokens, keeping at most one per user type.
 */
package com.payu.android.sdk.internal;

public interface ResultStore {

    void save(UserType userType, OAuthToken token);

    Optional<OAuthToken> load(UserType userType);

    void remove(UserType userType);

    boolean contains(UserType userType);
}
