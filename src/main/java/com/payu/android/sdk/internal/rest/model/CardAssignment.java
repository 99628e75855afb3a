/*
 * Holds a card's display name and one-time token. Gson fills these from JSON through the
 * SerializedName keys, and Android components pass the object as a Parcelable. The selected flag
 * is transient, so Gson skips it and the parcel omits it; only the Builder constructor or a direct
 * assignment sets it. The parcel stores the token, then the name, and the Parcel constructor must
 * read them in that same order.
 */
package com.payu.android.sdk.internal.rest.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.ObjectUtils;
import com.google.gson.annotations.SerializedName;

public class CardAssignment implements Parcelable {
    public static final Creator<CardAssignment> CREATOR = new Creator<CardAssignment>() {
        @Override
        public final CardAssignment createFromParcel(Parcel in) {
            return new CardAssignment(in);
        }

        @Override
        public final CardAssignment[] newArray(int size) {
            return new CardAssignment[size];
        }
    };
    @SerializedName("cardName")
    public String cardName;
    @SerializedName("oneTimeCardToken")
    public String oneTimeCardToken;
    /**
     * Because it is transient, this is false after a parcel round trip or a JSON parse.
     */
    public transient boolean selected;

    @Override
    public int describeContents() {
        return 0;
    }

    // The selection flag is transient and not written to the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in the Parcel constructor.
        dest.writeString(this.oneTimeCardToken);
        dest.writeString(this.cardName);
    }

    public CardAssignment(Parcel in) {
        this.oneTimeCardToken = in.readString();
        this.cardName = in.readString();
    }

    public CardAssignment() {
    }

    /**
     * Copies all three builder fields, including selected, which no other constructor sets.
     */
    public CardAssignment(Builder builder) {
        this.oneTimeCardToken = builder.oneTimeCardToken;
        this.cardName = builder.cardName;
        this.selected = builder.selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && CardAssignment.class == o.getClass()) {
            CardAssignment that = (CardAssignment) o;
            // Equality includes selected, so a selected card compares unequal to its copy restored
            // from a parcel, even though the token and name match.
            if (ObjectUtils.equal(this.oneTimeCardToken, that.oneTimeCardToken) && ObjectUtils.equal(this.cardName, that.cardName) && ObjectUtils.equal(Boolean.valueOf(this.selected), Boolean.valueOf(that.selected))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, so equal instances get equal hashes.
        return ObjectUtils.hash(this.oneTimeCardToken, this.cardName, Boolean.valueOf(this.selected));
    }

    public static final class Builder {
        public String oneTimeCardToken;
        public String cardName;
        public boolean selected;
    }
}
