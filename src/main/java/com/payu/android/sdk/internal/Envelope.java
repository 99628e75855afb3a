/*
 * Base for typed requests: it holds the RequestType set by the constructor and a sender field the
 * constructor leaves unset.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class Envelope {

    @SerializedName("request")
    public RequestType request;

    @SerializedName("sender")
    public String sender;

    public Envelope(final RequestType request) {
        this.request = request;
    }
}
