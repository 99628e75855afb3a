/*
 * Wraps a single access token string so it can be passed between Android components in a Parcel,
 * which holds just that one string. Equality and hashing depend only on the string. isValid
 * reports only whether StringUtils.isEmpty finds the string empty; the token's format and expiry
 * are not checked.
 */
package com.payu.android.sdk.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.ObjectUtils;
import com.payu.android.sdk.internal.StringUtils;

/**
 * <p>Value object to store access token to merchant OAuth2 service context.</p>
 */
public class MerchantOAuthAccessToken implements Parcelable{

    public String accessToken;

    public MerchantOAuthAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Android uses this CREATOR to rebuild a token from a Parcel through the Parcel constructor
     * below.
     */
    public static final Creator<MerchantOAuthAccessToken> CREATOR = new Creator<MerchantOAuthAccessToken>() {
        @Override
        public MerchantOAuthAccessToken createFromParcel(Parcel source) {
            return new MerchantOAuthAccessToken(source);
        }

        @Override
        public MerchantOAuthAccessToken[] newArray(int size) {
            return new MerchantOAuthAccessToken[size];
        }
    };

    /**
     * Reads back the single string that writeToParcel writes; any new field must be written and
     * read in the same order in both methods.
     */
    public MerchantOAuthAccessToken(Parcel parcel) {
        this.accessToken = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares exact classes, so a subclass instance never equals a MerchantOAuthAccessToken
        // even when the strings match.
        if (object == null || MerchantOAuthAccessToken.class != object.getClass()) {
            return false;
        }
        MerchantOAuthAccessToken token = (MerchantOAuthAccessToken) object;
        return ObjectUtils.equal(accessToken, token.accessToken);
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(accessToken);
    }

    public boolean isValid() {
        return !StringUtils.isEmpty(accessToken);
    }

}
