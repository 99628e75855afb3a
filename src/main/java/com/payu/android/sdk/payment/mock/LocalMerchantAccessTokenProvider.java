/*
 * Produces a merchant access token from local storage. Each call opens the Context's private
 * "mock_preferences" SharedPreferences, wraps them with a new JsonConverter in a MockTokenStore,
 * and returns whatever createMerchantToken gives. Nothing is cached between calls, and
 * MODE_PRIVATE keeps the preferences file readable only by this app.
 */
package com.payu.android.sdk.payment.mock;

import android.content.Context;
import android.content.SharedPreferences;

import com.payu.android.sdk.internal.JsonConverter;
import com.payu.android.sdk.internal.MockTokenSetup;
import com.payu.android.sdk.internal.MockTokenStore;

public class LocalMerchantAccessTokenProvider {

    public Context context;

    public LocalMerchantAccessTokenProvider(Context context) {
        this.context = context;
    }

    public String getMerchantAccessToken() {
        MockTokenSetup mockTokenSetup = new MockTokenSetup();
        SharedPreferences sharedPreferences = context.getSharedPreferences("mock_preferences", Context.MODE_PRIVATE);
        JsonConverter jsonConverter = new JsonConverter();
        MockTokenStore tokenStore = new MockTokenStore(sharedPreferences, jsonConverter);

        String merchantAccessToken = tokenStore.createMerchantToken();

        return merchantAccessToken;
    }
}
