/*
 * Serializable OAuth token holding access and refresh token strings plus a creation time and a
 * lifetime in seconds. Gson annotations store the fields under snake_case JSON names. Equality and
 * hashing cover all four fields.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.MerchantOAuthAccessToken;
import com.google.gson.annotations.SerializedName;

public class OAuthToken {

    @SerializedName("access_token")
    public String mAccessToken;

    @SerializedName("time_to_live")
    public long mTimeToLiveSeconds;

    @SerializedName("created_at")
    public long mCreatedAtSeconds;

    @SerializedName("refresh_token")
    public String mRefreshToken;

    public OAuthToken() {
    }

    /**
     * A merchant token carries only the access token, so creation time and lifetime are zero and
     * the refresh token is null.
     */
    public static OAuthToken fromMerchantToken(MerchantOAuthAccessToken merchantToken) {
        return new OAuthToken(merchantToken.getAccessToken(), 0, 0, null);
    }

    /**
     * Argument order puts creation time before lifetime, unlike the field declaration order.
     */
    public OAuthToken(String accessToken, long createdAtSeconds, long timeToLiveSeconds, String refreshToken) {
        mAccessToken = accessToken;
        mCreatedAtSeconds = createdAtSeconds;
        mTimeToLiveSeconds = timeToLiveSeconds;
        mRefreshToken = refreshToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact-class comparison means a subclass instance never equals an OAuthToken, even with
        // the same fields.
        if (o == null || OAuthToken.class != o.getClass()) {
            return false;
        }

        OAuthToken that = (OAuthToken) o;

        return ObjectUtils.equal(mAccessToken, that.mAccessToken)
                && ObjectUtils.equal(mTimeToLiveSeconds, that.mTimeToLiveSeconds)
                && ObjectUtils.equal(mCreatedAtSeconds, that.mCreatedAtSeconds)
                && ObjectUtils.equal(mRefreshToken, that.mRefreshToken);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal tokens get equal hash codes.
        return ObjectUtils.hash(mAccessToken, mTimeToLiveSeconds, mCreatedAtSeconds, mRefreshToken);
    }

    @Override
    public String toString() {
        return Checks.toStringHelper(this)
                .add("mAccessToken", mAccessToken)
                .add("mTimeToLiveSeconds", mTimeToLiveSeconds)
                .add("mCreatedAtSeconds", mCreatedAtSeconds)
                .add("mRefreshToken", mRefreshToken)
                .toString();
    }
}
