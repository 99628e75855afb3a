/*
 * Token provider used when the network is mocked. It keeps its own MockTokenStore in the private
 * "mock_preferences" file and hands out a fresh merchant access token on each request.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.payu.android.sdk.payment.model.MerchantOAuthAccessToken;
import com.payu.android.sdk.payment.service.TokenProviderService;
import com.payu.android.sdk.payment.service.exception.ExternalRequestError;

public final class MockTokenProviderService extends TokenProviderService {

    public final MockTokenStore mockTokenStore;

    public MockTokenProviderService(Context context) {
        super(context);
        final JsonConverter jsonCodec = new JsonConverter();
        final SecurityTool securityTool = new SecurityTool();
        final SharedPreferences preferences = context.getSharedPreferences("mock_preferences", Context.MODE_PRIVATE);
        mockTokenStore = new MockTokenStore(preferences, jsonCodec);
    }

    @Override
    public final MerchantOAuthAccessToken provideAccessToken() throws ExternalRequestError {
        // Each call stores a new UUID token in place of the previous one, so only the most recent
        // token is recognised as MERCHANT_USER.
        return new MerchantOAuthAccessToken(mockTokenStore.createMerchantToken());
    }
}
