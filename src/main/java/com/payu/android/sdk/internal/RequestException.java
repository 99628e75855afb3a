package com.payu.android.sdk.internal;

/**
 * Thrown by Request.execute; the request runner reports it on the bus.
 */
public class RequestException extends Exception {
    public RequestException() {
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
