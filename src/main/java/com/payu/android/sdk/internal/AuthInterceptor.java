/*
 * Attaches an OAuth bearer token to every request it intercepts. The token comes from the shared
 * AccessTokenManager. If fetching it fails, or no token is present, intercept throws the synthetic
 * 401 built by unauthorizedError instead of sending the request.
 */
package com.payu.android.sdk.internal;

import java.util.Collections;

public final class AuthInterceptor
        implements ApiRequestInterceptor {

    public AccessTokenManager tokenProvider;

    public AuthInterceptor(
            final AccessTokenManager tokenProvider
    ) {
        this.tokenProvider = tokenProvider;
    }

    @Override
    public final void intercept(final ApiRequestInterceptor.Request request) {
        Optional<OAuthToken> token;
        try {
            token = tokenProvider.getValidToken();
        } catch (SdkException ex) {
            // A lookup failure is reported with the same 401 error as a missing token, so callers
            // handle one shape.
            throw unauthorizedError();
        }

        if (!token.isPresent()) {
            throw unauthorizedError();
        }

        request.addHeader("Authorization", "Bearer " + token.get().mAccessToken);
    }

    public static CheckedException unauthorizedError() {
        String body = "";
        return CheckedException.fromResponse(
                body,
                new HttpResponse(
                        "", 401, "Unauthorized",
                        Collections.emptyList(),
                        new ResponseBody2(body)
                ),
                null,
                null);
    }
}
