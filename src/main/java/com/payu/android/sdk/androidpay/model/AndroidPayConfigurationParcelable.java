/*
 * Carries a point-of-sale id and an Environment across Android Parcel boundaries and gives the
 * pair value equality. writeToParcel writes posId and then environment, and the private Parcel
 * constructor reads them back in that same order, so the two methods must be changed together.
 * Android rebuilds instances through CREATOR.
 */
package com.payu.android.sdk.androidpay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.Environment;
import com.payu.android.sdk.internal.ObjectUtils;

public class AndroidPayConfigurationParcelable implements Parcelable {
    public String posId;
    /**
     * Compared with != in equals, so two instances match only when both hold the same Environment
     * object or both hold null.
     */
    public Environment environment;

    public AndroidPayConfigurationParcelable(String posId, Environment environment) {
        this.posId = posId;
        this.environment = environment;
    }

    /**
     * Leaves both fields null until they are assigned directly through the public fields.
     */
    @SuppressWarnings("unused")
    public AndroidPayConfigurationParcelable() {
    }

    private AndroidPayConfigurationParcelable(Parcel in) {
        posId = in.readString();
        environment = (Environment) in.readSerializable();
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

        AndroidPayConfigurationParcelable that = (AndroidPayConfigurationParcelable) o;

        // Null-safe: two null ids count as equal, while a null and a non-null id do not.
        if (posId != null ? !posId.equals(that.posId) : that.posId != null) {
            return false;
        }
        if (environment != that.environment) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances get equal hash
        // codes.
        return ObjectUtils.hash(posId, environment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(posId);
        dest.writeSerializable(environment);
    }

    public static final Creator<AndroidPayConfigurationParcelable> CREATOR = new Creator<AndroidPayConfigurationParcelable>() {
        @Override
        public AndroidPayConfigurationParcelable createFromParcel(Parcel in) {
            return new AndroidPayConfigurationParcelable(in);
        }

        @Override
        public AndroidPayConfigurationParcelable[] newArray(int size) {
            return new AndroidPayConfigurationParcelable[size];
        }
    };
}
