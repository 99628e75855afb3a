package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * A payment service answer: its header status.
 */
public class ApiResponse {
    @SerializedName("header")
    public Header header;

    /**
     * Carries the response status under "header".
     */
    public static class Header {
        @SerializedName("status")
        public RequestStatusCode2 status;
    }

    /**
     * Pairs a numeric code with a StatusCode; CardRegistrationResult reads its status in this
     * form.
     */
    public static class ApiResponseStatus {
        @SerializedName("code")
        public int code;

        @SerializedName("status")
        public StatusCode status;
    }
}
