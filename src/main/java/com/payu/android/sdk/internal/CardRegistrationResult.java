/*
 * Gson model of a card tokenization answer: a status, card info, card details and a card
 * identifier.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a card tokenization.
 */
public class CardRegistrationResult {
    @SerializedName("status")
    public ApiResponse.ApiResponseStatus status;

    @SerializedName("info")
    public CardRegistrationInfo info;

    @SerializedName("cardDetails")
    public CardDetails cardDetails;

    @SerializedName("cardIdentifier")
    public String cardIdentifier;

    public String getOneTimeCardToken() {
        // Returns null when the answer has no info block; otherwise returns info.cardId.
        return info == null ? null : info.cardId;
    }

    public static class CardRegistrationInfo {
        @SerializedName("cardId")
        public String cardId;

        @SerializedName("cardNumberMasked")
        public String cardNumberMasked;
    }

    public static class CardDetails {
        @SerializedName("name")
        public String name;
    }
}
