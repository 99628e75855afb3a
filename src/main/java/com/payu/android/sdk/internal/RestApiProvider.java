/*
 * Gives the RestApi that sends its requests to the given host.
 */
package com.payu.android.sdk.internal;

public interface RestApiProvider {
    RestApi forHost(String host);
}
