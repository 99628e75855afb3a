/*
 * Picks the OAuth token for API calls from the two stored in a ResultStore: one for the merchant
 * user and one for the PayU user. A PayU token is preferred while it is unexpired. Once it expires
 * it is refreshed through TokenRefresher, which needs a merchant token. A merchant token is
 * fetched from the merchant's provider when none is stored. Fetched or refreshed tokens are
 * written back to the store, so later calls reuse them.
 */
package com.payu.android.sdk.internal;

import android.content.Context;

import com.payu.android.sdk.payment.model.MerchantOAuthAccessToken;
import com.payu.android.sdk.payment.service.exception.ExternalRequestError;

public final class AccessTokenManager {

    public ResultStore tokenStorage;

    public ServiceHolder tokenProvider;

    public Context context;

    public TokenRefresher session;

    public TokenProviderFactory tokenProviderFactory;

    public AccessTokenManager(Context context, ResultStore tokenStorage, ServiceHolder tokenProvider,
                              TokenRefresher session, TokenProviderFactory tokenProviderFactory) {
        this.context = context;
        this.tokenStorage = tokenStorage;
        this.tokenProvider = tokenProvider;
        this.session = session;
        this.tokenProviderFactory = tokenProviderFactory;
    }

    /**
     * With a stored PayU token, a refresh that yields nothing is tried once more, because the same
     * expired PayU token is passed to selectFreshToken again. The result of that second try may
     * still be absent. Without a PayU token, the stored or freshly fetched merchant token is
     * returned.
     */
    public Optional<OAuthToken> getValidToken() throws SdkException {
        Optional<OAuthToken> merchantToken = tokenStorage.load(UserType.MERCHANT_USER);
        Optional<OAuthToken> payuToken = tokenStorage.load(UserType.PAYU_USER);
        if (payuToken.isPresent()) {
            Optional<OAuthToken> selectedToken = selectFreshToken(merchantToken, payuToken);
            if (selectedToken.isPresent()) {
                return selectedToken;
            }
            Optional<OAuthToken> freshMerchantToken = fetchIfMissing(merchantToken);
            return selectFreshToken(freshMerchantToken, payuToken);
        }
        return fetchIfMissing(merchantToken);
    }

    /**
     * Never returns an absent value: it returns the given token, a newly fetched one, or throws
     * SdkException.
     */
    private Optional<OAuthToken> fetchIfMissing(Optional<OAuthToken> merchantToken) throws SdkException {
        if (merchantToken.isPresent()) {
            return merchantToken;
        }
        Optional<OAuthToken> token = fetchMerchantToken();
        if (token.isPresent()) {
            return token;
        }
        throw new SdkException("Failed to obtain token from merchant");
    }

    /**
     * payuOptional must be present, because get() is called unguarded. Example: created at 1000 s
     * with a time to live of 3600 s gives 4420. At 4400 s the stored token is returned; from 4420
     * s on it is refreshed.
     */
    private Optional<OAuthToken> selectFreshToken(Optional<OAuthToken> merchantOptional,
                                                  Optional<OAuthToken> payuOptional) throws SdkException {
        ServiceHolder serviceHolder = this.tokenProvider;
        OAuthToken currentPayuToken = payuOptional.get();
        // the token counts as expired three minutes before its real expiry
        long expirationTime = currentPayuToken.mCreatedAtSeconds + currentPayuToken.mTimeToLiveSeconds - 180L;
        Clock timeProvider = serviceHolder.service;
        if (expirationTime > System.currentTimeMillis() / 1000L) {
            return payuOptional;
        } else {
            OAuthToken payuOAuthToken = payuOptional.get();

            // A refresh needs a merchant access token, so a missing one is fetched first, and this
            // throws if none can be obtained.
            Optional<OAuthToken> merchantToken = fetchIfMissing(merchantOptional);
            MerchantOAuthAccessToken merchantOAuthAccessToken = new MerchantOAuthAccessToken(merchantToken.get()
                    .mAccessToken);

            TokenRefresher refresher = this.session;
            // The refresher's fields must be set before refresh(), which reads no other input
            // shown here.
            refresher.refreshToken = payuOAuthToken.mRefreshToken;
            refresher.merchantToken = merchantOAuthAccessToken.getAccessToken();
            Optional<OAuthToken> newPayuOptional = session.refresh();
            // An absent result is not saved, so the expired PayU token stays in storage.
            saveToken(newPayuOptional, UserType.PAYU_USER);
            return newPayuOptional;
        }
    }

    /**
     * A null from the merchant's provider becomes absent, and nothing is stored. An
     * ExternalRequestError from the provider is rethrown wrapped in SdkException.
     */
    private Optional<OAuthToken> fetchMerchantToken() throws SdkException {
        try {
            Optional<MerchantOAuthAccessToken> merchantToken = Checks.firstNonNull(
                    Optional.fromNullable(tokenProviderFactory.getTokenProvider(context).provideAccessToken()),
                    Optional.<MerchantOAuthAccessToken>absent());

            Optional<OAuthToken> oauthToken = merchantToken.transform(new Mapper<MerchantOAuthAccessToken, OAuthToken>() {
                @Override
                public OAuthToken apply(MerchantOAuthAccessToken input) {
                    return OAuthToken.fromMerchantToken(input);
                }
            });

            saveToken(oauthToken, UserType.MERCHANT_USER);
            return oauthToken;
        } catch (ExternalRequestError e) {
            throw new SdkException("Merchant service throwed exception", e);
        }
    }

    /**
     * Absent tokens are ignored, so a failed fetch or refresh never overwrites a stored token.
     */
    private void saveToken(Optional<OAuthToken> oauthToken, UserType userType) {
        if (oauthToken.isPresent()) {
            tokenStorage.save(userType, oauthToken.get());
        }
    }
}
