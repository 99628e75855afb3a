/*
 * Keeps two mock credentials in SharedPreferences: a merchant access token as a plain string, and
 * the last issued PayU OAuthResponse as JSON. getUserType classifies an incoming token against
 * both, which is how the mock APIs decide who is calling.
 */
package com.payu.android.sdk.internal;

import android.content.SharedPreferences;

import com.google.gson.JsonSyntaxException;

import java.util.UUID;

public final class MockTokenStore {

    private static final String KEY_OAUTH_ACCESS_TOKEN = "key_oauth_access_token";
    private static final String KEY_STORED_OAUTH_TOKEN = "KEY_STORED_OAUTH_TOKEN";

    public final JsonConverter jsonCodec;
    public SharedPreferences preferences;

    public MockTokenStore(SharedPreferences preferences, JsonConverter jsonCodec) {
        this.preferences = preferences;
        this.jsonCodec = jsonCodec;
    }

    public final TokenOwner getUserType(String accessToken) {
        Optional<OAuthResponse> oAuthResponse = readStoredToken();
        // PayU is checked before merchant, so a token matching both stored values is PAYU_USER.
        final boolean isPayUUser = oAuthResponse.isPresent() && tokenMatches(accessToken, oAuthResponse.get().accessToken);
        if (isPayUUser) {
            return TokenOwner.PAYU_USER;
        }
        final String storedToken = preferences.getString(KEY_OAUTH_ACCESS_TOKEN, null);
        if (tokenMatches(accessToken, storedToken)) {
            return TokenOwner.MERCHANT_USER;
        }
        return TokenOwner.NONE;
    }

    /**
     * A missing stored value, a null parse result or malformed JSON yields an empty Optional.
     */
    public final Optional<OAuthResponse> readStoredToken() {
        try {
            return Optional.ofNullable(jsonCodec.fromJson(preferences.getString(KEY_STORED_OAUTH_TOKEN, null), OAuthResponse.class));
        } catch (JsonSyntaxException e) {
            return Optional.empty();
        }
    }

    public enum TokenOwner {
        MERCHANT_USER,
        PAYU_USER,
        NONE
    }

    private void saveValue(String value, String key) {
        preferences.edit()
                .putString(key, value)
                .commit();
    }

    public final String createMerchantToken() {
        String merchantToken = UUID.randomUUID().toString();
        saveValue(merchantToken, KEY_OAUTH_ACCESS_TOKEN);
        return merchantToken;
    }

    public final void storeToken(OAuthResponse oAuthResponse) {
        saveValue(jsonCodec.toJson(oAuthResponse), KEY_STORED_OAUTH_TOKEN);
    }

    /**
     * Both values must be non-empty, and the stored token must appear inside the given one. So a
     * header value such as "Bearer abc" matches a stored "abc", while "abc" does not match a
     * stored "Bearer abc".
     */
    public static boolean tokenMatches(String token, String storedToken) {
        return !StringUtils.isEmpty(storedToken) && !StringUtils.isEmpty(token) && token.contains(storedToken);
    }
}
