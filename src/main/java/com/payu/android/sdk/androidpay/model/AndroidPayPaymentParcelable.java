/*
 * Holds an order id together with an Android Pay token, moves them through a Parcel, and gives
 * value equality over both fields. Instances come only from a Parcel: the constructor reads the
 * token and then the id, matching the order in which writeToParcel writes them, and CREATOR
 * delegates to that constructor.
 */
package com.payu.android.sdk.androidpay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.ObjectUtils;

public class AndroidPayPaymentParcelable implements Parcelable {
    public final String orderId;
    public final AndroidPayTokenParcelable androidPayToken;

    public AndroidPayPaymentParcelable(Parcel in) {
        // The token class's own loader is passed so the nested Parcelable can be resolved; a token
        // written as null reads back as null.
        androidPayToken = in.readParcelable(AndroidPayTokenParcelable.class.getClassLoader());
        orderId = in.readString();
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

        AndroidPayPaymentParcelable that = (AndroidPayPaymentParcelable) o;

        if (!ObjectUtils.equal(androidPayToken, that.androidPayToken)) {
            return false;
        }
        if (!ObjectUtils.equal(orderId, that.orderId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(androidPayToken, orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Token first, id second; reordering either side without the other breaks reading.
        dest.writeParcelable(androidPayToken, flags);
        dest.writeString(orderId);
    }

    public static final Creator<AndroidPayPaymentParcelable> CREATOR = new Creator<AndroidPayPaymentParcelable>() {
        @Override
        public AndroidPayPaymentParcelable createFromParcel(Parcel in) {
            return new AndroidPayPaymentParcelable(in);
        }

        @Override
        public AndroidPayPaymentParcelable[] newArray(int size) {
            return new AndroidPayPaymentParcelable[size];
        }
    };
}
