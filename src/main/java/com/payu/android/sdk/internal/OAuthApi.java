/*
 * Token endpoint calls: a password grant and a refresh grant, each answering with an OAuthResponse
 * or throwing CheckedException.
 */
package com.payu.android.sdk.internal;

public interface OAuthApi {
    OAuthResponse requestToken(String grantType, String merchantToken, String username, String password) throws CheckedException;

    OAuthResponse requestRefreshGrant(String grantType, String merchantToken, String refreshToken) throws CheckedException;
}
