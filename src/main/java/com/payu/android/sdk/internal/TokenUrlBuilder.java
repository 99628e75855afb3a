/*
 * Builds the token request URL from the environment's CPM endpoint and the refReqId query
 * parameter copied from a redirect URL.
 */
package com.payu.android.sdk.internal;

import android.net.Uri;

import com.payu.android.sdk.internal.rest.environment.RestEnvironment;

public final class TokenUrlBuilder {

    public RestEnvironment environment;

    public TokenUrlBuilder(RestEnvironment environment) {
        this.environment = environment;
    }

    public final String buildTokenUrl(String redirectUrl) {
        // The whole endpoint plus the fixed API path is set as an encoded path. Example: a
        // redirect URL ending in "?refReqId=abc" gives the endpoint followed by
        // "/api/v2/token/token.json?refReqId=abc".
        return new Uri.Builder().encodedPath(environment.getCpmEndpointUrl() + "/api/v2/token/token.json")
                .appendQueryParameter("refReqId", Uri.parse(redirectUrl).getQueryParameter("refReqId"))
                .build().toString();
    }
}
