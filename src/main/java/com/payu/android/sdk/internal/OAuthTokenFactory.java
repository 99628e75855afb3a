/*
 * Builds an OAuthToken from a non-null OAuthResponse, copying the access token, expiry and refresh
 * token, and stamps the issue time from the injected Clock. Integer division truncates, so 12999
 * ms becomes 12.
 */
package com.payu.android.sdk.internal;

public final class OAuthTokenFactory {

    public Clock clock;

    public OAuthTokenFactory(Clock clock) {
        this.clock = clock;
    }

    public final OAuthToken createToken(final OAuthResponse response) {
        Preconditions2.checkArgument(response != null, "OAuthResponse cannot be null");
        // The second argument is the current time in seconds.
        return new OAuthToken(response.accessToken, clock.currentTimeMillis() / 1000L, response.expiresIn, response.refreshToken);
    }

}
