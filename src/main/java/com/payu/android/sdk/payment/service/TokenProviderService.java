package com.payu.android.sdk.payment.service;

import android.content.Context;

import com.payu.android.sdk.payment.model.MerchantOAuthAccessToken;
import com.payu.android.sdk.payment.service.exception.ExternalRequestError;

/**
 * The merchant's source of its OAuth access token. The merchant's subclass is named in its
 * configuration and needs a public (Context) constructor.
 */
public abstract class TokenProviderService implements ExternalService {
    public final Context context;

    public TokenProviderService(Context context) {
        this.context = context;
    }

    public abstract MerchantOAuthAccessToken provideAccessToken() throws ExternalRequestError;
}
