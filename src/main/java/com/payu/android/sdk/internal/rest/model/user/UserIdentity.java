/*
 * Carries a user's email and merchant POS id, with Gson keys given by SerializedName, and crosses
 * components as a Parcelable. writeToParcel writes the email, then merchantPosId. The private
 * Parcel constructor, reachable only through CREATOR, reads them back in that order.
 */
package com.payu.android.sdk.internal.rest.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserIdentity implements Parcelable {
    public static final Creator<UserIdentity> CREATOR = new Creator<UserIdentity>() {
        @Override
        public final UserIdentity createFromParcel(Parcel in) {
            return new UserIdentity(in);
        }

        @Override
        public final UserIdentity[] newArray(int size) {
            return new UserIdentity[size];
        }
    };
    @SerializedName("email")
    public String email;
    @SerializedName("merchantPosId")
    public String merchantPosId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.email);
        dest.writeString(this.merchantPosId);
    }

    /**
     * Either value may be null, because Parcel's writeString and readString carry nulls through.
     */
    public UserIdentity(String email, String merchantPosId) {
        this.email = email;
        this.merchantPosId = merchantPosId;
    }

    private UserIdentity(Parcel in) {
        this.email = in.readString();
        this.merchantPosId = in.readString();
    }
}
