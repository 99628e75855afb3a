/*
 * Mock OAuth endpoint backed by MockTokenStore. Grants succeed only for an access token the store
 * recognises. Issued responses are saved back to the store, so later refresh and user-type checks
 * see them. Errors are thrown as ApiError built from fixed OAuth error JSON.
 */
package com.payu.android.sdk.internal;

import retrofit.http.Field;

import java.util.UUID;

public final class MockOAuthApi implements OAuthApi {
    public MockTokenStore tokenStore;

    public MockOAuthApi(MockTokenStore tokenStore) {
        this.tokenStore = tokenStore;
    }

    @Override
    public final OAuthResponse requestPasswordGrant(@Field("grant_type") String grantType,
                                                    @Field("access_token") String accessToken,
                                                    @Field("email") String email,
                                                    @Field("password") String password) {
        // Checks run in a fixed order: unknown client first, then the password, then email
        // markers. An unknown token therefore reports invalid_client even when the password is
        // also wrong.
        if (!isKnownToken(accessToken)) {
            throw parseError("{\"error\":\"invalid_client\",\"error_description\":\"not used label\"}");
        }
        // Only the password "mobileTest", in any letter case, is accepted.
        if (!"mobileTest".equalsIgnoreCase(password)) {
            throw parseError("{\"error\":\"invalid_grant\",\"error_description\":\"label.login.form.error.wrong.loginOrPassword\"}");
        }
        // Email substrings pick the failure: an email containing "inactive", "blocked" or
        // "unverified" is refused with that reason, tested in this order.
        if (email.contains("inactive")) {
            throw parseError("{\"error\":\"unauthorized_client\",\"error_description\":\"user.error.inactive\"}");
        }
        if (email.contains("blocked")) {
            throw parseError("{\"error\":\"unauthorized_client\",\"error_description\": \"user.error.userBlocked\"}");
        }
        if (email.contains("unverified")) {
            throw parseError("{\"error\": \"unauthorized_client\",\"error_description\": \"user.error.status.unverified\"}");
        }
        final OAuthResponse oAuthResponse = new OAuthResponse();
        oAuthResponse.refreshToken = generateToken();
        oAuthResponse.accessToken = generateToken();
        oAuthResponse.expiresIn = 20L;
        oAuthResponse.tokenType = "bearer";
        oAuthResponse.email = email;
        // An empty email gives an empty digest. Otherwise the digest is the first eight characters
        // of the string built from the email.
        oAuthResponse.emailDigest = StringUtils.isEmpty(email) ?
                "" :
                JsonBuilders
                        .create()
                        .build()
                        .add(email, JsonFormat.DEFAULT)
                        .build()
                        .toString()
                        .substring(0, 8);
        // Storing the response makes its new access token match as PAYU_USER in later getUserType
        // calls.
        tokenStore.storeToken(oAuthResponse);
        return oAuthResponse;
    }

    @Override
    public final OAuthResponse requestRefreshGrant(@Field("grant_type") String grantType,
                                                   @Field("access_token") String accessToken,
                                                   @Field("refresh_token") String refreshToken) {
        // A stored token whose refresh token differs, ignoring case, is treated as absent, so only
        // the latest issued refresh token works.
        Optional<OAuthResponse> oAuthResponse = tokenStore.readStoredToken();
        if (oAuthResponse.isPresent() && !oAuthResponse.get().refreshToken.equalsIgnoreCase(refreshToken)) {
            oAuthResponse = Optional.empty();
        }
        if (!isKnownToken(accessToken)) {
            throw parseError("{\"error\":\"invalid_client\",\"error_description\":\"not used label\"}");
        }
        if (!oAuthResponse.isPresent()) {
            throw parseError("{\"error\":\"invalid_grant\",\"error_description\":\"label.login.form.error.wrong.loginOrPassword\"}");
        }
        // Only the access token is replaced and the refresh token stays the same, so the same
        // refresh token can be used again.
        oAuthResponse.get().accessToken = UUID.randomUUID().toString();
        tokenStore.storeToken(oAuthResponse.get());
        return oAuthResponse.get();
    }

    private boolean isKnownToken(String accessToken) {
        return !MockTokenStore.TokenOwner.NONE.equals(tokenStore.getUserType(accessToken));
    }

    public static ApiError parseError(String jsonResponse) {
        return ApiError.of(new JsonConverter().fromJson(jsonResponse, OAuthError.class));
    }

    private String generateToken() {
        return UUID.randomUUID().toString();
    }
}
