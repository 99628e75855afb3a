/*
 * Holds a card's token, name, identifier and remember flag and moves them through a Parcel. The
 * creator reads the fields back in the same order writeToParcel writes them.
 */
package com.payu.android.sdk.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A card the merchant added for the user: its one-time token, name and identifier.
 */
public class PUAddCardResult implements Parcelable {
    public final String oneTimeToken;
    public final String cardName;
    public final String cardIdentifier;
    public final boolean remember;

    public PUAddCardResult(String oneTimeToken, String cardName, String cardIdentifier, boolean remember) {
        this.oneTimeToken = oneTimeToken;
        this.cardName = cardName;
        this.cardIdentifier = cardIdentifier;
        this.remember = remember;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(oneTimeToken);
        dest.writeString(cardName);
        dest.writeString(cardIdentifier);
        // The flag is written as 1 or 0, and the creator maps only 1 back to true.
        dest.writeInt(remember ? 1 : 0);
    }

    public static final Parcelable.Creator<PUAddCardResult> CREATOR = new Parcelable.Creator<PUAddCardResult>() {
        @Override
        public PUAddCardResult createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the three strings come back in the order
            // they were written: token, name, then identifier.
            return new PUAddCardResult(source.readString(), source.readString(), source.readString(), source.readInt() == 1);
        }

        @Override
        public PUAddCardResult[] newArray(int size) {
            return new PUAddCardResult[size];
        }
    };
}
