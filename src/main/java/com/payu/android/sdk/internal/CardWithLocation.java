/*
 * Pairs a card with an Owner value, which Gson serialises under the keys card and location.
 * Equality and hashing use both fields, so two instances match only when the cards match and the
 * locations match.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public final class CardWithLocation {
    @SerializedName("card")
    public Card card;
    @SerializedName("location")
    public Owner location;

    public CardWithLocation(Card card, Owner location) {
        this.card = card;
        this.location = location;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        CardWithLocation thatCardWithLocation = (CardWithLocation) that;

        return Equality.equal(card, thatCardWithLocation.card)
                && Equality.equal(location, thatCardWithLocation.location);
    }

    @Override
    public int hashCode() {
        return Equality.hash(new Object[]{card, location});
    }

    /**
     * Gson writes these constants by their names, because none of them carries its own
     * SerializedName.
     */
    public static enum Owner {
        PAYU,
        MERCHANT,
        USER
    }
}
