/*
 * Gson body for CVV authentication. It has a fixed request value of auth.cvv and a data object
 * holding the referenced request id (refReqId) and the CVV. Builder and AuthPair only hold plain
 * strings.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public final class CvvAuthRequest {

    @SerializedName("request")
    public final String request = "auth.cvv";

    @SerializedName("data")
    public CvvData data;

    public static final class CvvData {
        @SerializedName("refReqId")
        public String referenceRequestId;

        @SerializedName("cvv")
        public String cvv;

    }

    public static final class Builder {
        public String cvv;
        public String requestId;
    }

    public static final class AuthPair {
        public String first;
        public String second;
    }

}
