/*
 * Holds one response in final fields set once by the constructor; the header list and body object
 * are kept exactly as passed.
 */
package com.payu.android.sdk.internal;

import java.util.List;

/**
 * An HTTP answer: status line, headers and body.
 */
public class HttpResponse {
    public final String url;
    public final int status;
    public final String reason;
    public final List<?> headers;
    public final ResponseBody2 body;

    public HttpResponse(String url, int status, String reason, List<?> headers, ResponseBody2 body) {
        this.url = url;
        this.status = status;
        this.reason = reason;
        this.headers = headers;
        this.body = body;
    }
}
