/*
 * Exchanges a refresh token for a new OAuth token through OAuthApi and saves the result as the
 * PayU user's token. refreshToken and merchantToken are public fields that must be set before
 * refresh is called.
 */
package com.payu.android.sdk.internal;

public final class TokenRefresher {

    public OAuthApi oauthApi;
    public ResultStore tokenStore;
    public OAuthTokenFactory tokenMapper;
    public ErrorMapper errorMapper;
    public String refreshToken;
    public String merchantToken;

    public TokenRefresher(OAuthApi oauthApi,
                          ResultStore tokenStore,
                          OAuthTokenFactory tokenMapper, ErrorMapper errorMapper) {
        this.oauthApi = oauthApi;
        this.tokenStore = tokenStore;
        this.tokenMapper = tokenMapper;
        this.errorMapper = errorMapper;
    }

    public final Optional<OAuthToken> refresh() throws SdkException {
        Preconditions2.checkNotNull(refreshToken, "Refresh cannot be null");
        Preconditions2.checkNotNull(merchantToken, "Merchant token has to be set");

        try {
            // The merchant token is sent as the access token, with grant type
            // "trusted_merchant_refresh_token".
            final OAuthResponse oAuthResponse =
                    oauthApi.requestRefreshGrant("trusted_merchant_refresh_token", merchantToken, refreshToken);
            final OAuthToken oAuthToken = tokenMapper.createToken(oAuthResponse);
            tokenStore.save(UserType.PAYU_USER, oAuthToken);
            return Optional.of(oAuthToken);
        } catch (CheckedException ex) {
            final ErrorType2 type = ErrorMapper.mapError(ex);
            // Only an invalid grant clears the stored PayU token and throws. Any other mapped
            // error returns empty and keeps the stored token.
            if (ErrorType2.INVALID_GRANT.equals(type)) {
                tokenStore.remove(UserType.PAYU_USER);
                throw new SdkException("Refresh token is invalid");
            }
            return Optional.empty();
        }
    }
}
