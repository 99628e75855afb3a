/*
 * Request envelope of type TOKEN_CREATE. Its data carries the card details, the payer email, a
 * language that defaults to pl-PL, and the agreement flag. The constructor fixes the request type,
 * so callers supply only the TokenCreateData.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class TokenCreateRequest extends Envelope {

    @SerializedName("data")
    public TokenCreateData data;

    public TokenCreateRequest(final TokenCreateData data) {
        super(RequestType.TOKEN_CREATE);
        this.data = data;
    }

    public static final class TokenCreateData {
        @SerializedName("card")
        public CardData card;

        @SerializedName("email")
        public String email;

        @SerializedName("language")
        public String language = "pl-PL";

        @SerializedName("agreement")
        public String agreement;

        public TokenCreateData(final CardData card, final String email, final boolean isAgreement) {
            this.card = card;
            this.email = email;
            // The boolean is sent as the string true or false rather than as a JSON boolean.
            this.agreement = String.valueOf(isAgreement);
        }
    }

    public static final class CardData {

        /**
         * The number, expiry and CVV are all kept as the strings given; nothing here validates or
         * reformats them.
         */
        @SerializedName("number")
        public String number;

        @SerializedName("expirationMonth")
        public String expirationMonth;

        @SerializedName("expirationYear")
        public String expirationYear;

        @SerializedName("cvv")
        public String cvv;

        public CardData(
                final String number,
                final String expirationMonth,
                final String expirationYear,
                final String cvv
        ) {
            this.number = number;
            this.cvv = cvv;
            this.expirationMonth = expirationMonth;
            this.expirationYear = expirationYear;
        }
    }

}
