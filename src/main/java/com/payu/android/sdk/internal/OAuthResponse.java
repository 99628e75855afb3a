/*
 * Holds the fields of an OAuth token response, mapped by Gson from their snake_case JSON names.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * An OAuth token answer.
 */
public class OAuthResponse {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    /**
     * A long, so a missing expires_in key leaves it at 0.
     */
    @SerializedName("expires_in")
    public long expiresIn;

    @SerializedName("token_type")
    public String tokenType;

    @SerializedName("email_digest")
    public String emailDigest;
}
