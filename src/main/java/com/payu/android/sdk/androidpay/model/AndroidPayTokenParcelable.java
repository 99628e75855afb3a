/*
 * Holds the three string parts of an Android Pay token (payment data, protocol version and
 * signature), moves them through a Parcel, and gives value equality over all three. writeToParcel
 * and the Parcel constructor both use the order paymentData, protocolVersion, signature. equals
 * and hashCode list the fields in a different order, which has no effect because they cover the
 * same set.
 */
package com.payu.android.sdk.androidpay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.ObjectUtils;

public class AndroidPayTokenParcelable implements Parcelable {
    public final String paymentData;
    public final String protocolVersion;
    public final String signature;


    /**
     * This is the only constructor, so each instance is built from a Parcel via CREATOR; any of
     * the three strings may read back as null.
     */
    public AndroidPayTokenParcelable(Parcel in) {
        paymentData = in.readString();
        protocolVersion = in.readString();
        signature = in.readString();
    }

    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AndroidPayTokenParcelable that = (AndroidPayTokenParcelable) o;

        if (!ObjectUtils.equal(protocolVersion, that.protocolVersion)) {
            return false;
        }
        if (!ObjectUtils.equal(paymentData, that.paymentData)) {
            return false;
        }
        if (!ObjectUtils.equal(signature, that.signature)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal tokens hash alike.
        return ObjectUtils.hash(protocolVersion, paymentData, signature);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentData);
        dest.writeString(protocolVersion);
        dest.writeString(signature);
    }

    public static final Creator<AndroidPayTokenParcelable> CREATOR = new Creator<AndroidPayTokenParcelable>() {
        @Override
        public AndroidPayTokenParcelable createFromParcel(Parcel in) {
            return new AndroidPayTokenParcelable(in);
        }

        @Override
        public AndroidPayTokenParcelable[] newArray(int size) {
            return new AndroidPayTokenParcelable[size];
        }
    };
}
