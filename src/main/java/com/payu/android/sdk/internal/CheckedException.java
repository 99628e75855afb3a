package com.payu.android.sdk.internal;

import java.lang.reflect.Type;

/**
 * A failed REST call: no answer at all (a network error, response null) or an HTTP error answer
 * whose body can be read as JSON. Like the REST client's own error, it is unchecked.
 */
public class CheckedException extends RuntimeException {
    public final String url;
    public final HttpResponse response;
    public final Type successType;

    public CheckedException(String message, String url, HttpResponse response, Type successType, Throwable cause) {
        super(message, cause);
        this.url = url;
        this.response = response;
        this.successType = successType;
    }

    public static CheckedException fromResponse(String url, HttpResponse response, Object converter, Type successType) {
        return new CheckedException(response.status + " " + response.reason, url, response, successType, null);
    }

    public static CheckedException networkError(String url, Throwable cause) {
        return new CheckedException(cause.getMessage(), url, null, null, cause);
    }

    public boolean isNetworkError() {
        return response == null;
    }

    public Object getBodyAs(Type type) {
        if (response == null || response.body == null) {
            return null;
        }
        return new JsonConverter().fromJson(response.body.text, type);
    }
}
