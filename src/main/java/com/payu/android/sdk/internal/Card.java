/*
 * A saved card as a Token subclass, with a display name, masked number and brand image URL read by
 * Gson. accept dispatches it to the Card overload of MethodVisitor. Equality extends Token's
 * merchant-token check with the name and masked number.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public final class Card extends Token {

    @SerializedName("name")
    public String name;

    @SerializedName("cardNumberMasked")
    public String cardNumberMasked;

    @SerializedName("brandImageUrl")
    public String brandImageUrl;

    public Card(final String mMerchantToken, final String name, final String cardNumberMasked, final String brandImageUrl) {
        super(mMerchantToken);

        this.name = name;
        this.cardNumberMasked = cardNumberMasked;
        this.brandImageUrl = brandImageUrl;
    }

    @Override
    public final <T> T accept(final MethodVisitor<T> methodVisitor) {
        return methodVisitor.visit(this);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The merchant token is compared first. brandImageUrl takes no part in equality or
        // hashing, so cards that differ only in their image compare equal.
        if (!super.equals(o)) {
            return false;
        }

        Card card = (Card) o;

        return ObjectUtils.equal(name, card.name) &&
                ObjectUtils.equal(cardNumberMasked, card.cardNumberMasked);

    }

    @Override
    public final int hashCode() {
        // Combines Token's hash with the same two fields equals checks, which keeps the equals and
        // hashCode contract.
        return 31 * super.hashCode() + ObjectUtils.hash(name, cardNumberMasked);
    }

    @Override
    public final String toString() {
        return Checks.toStringHelper(this)
                .add("name", name)
                .add("number", cardNumberMasked).toString();
    }

    public static final class CardBuilder {

        public String merchantToken;

        public String name;

        public String cardNumberMasked;

        public String brandImageUrl;

        public CardBuilder() {
        }

    }

}
