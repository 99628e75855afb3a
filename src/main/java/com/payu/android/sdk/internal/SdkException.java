/*
 * A checked exception that carries a message and, optionally, the exception that caused it.
 */
package com.payu.android.sdk.internal;

public final class SdkException extends Exception {

    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Exception exception) {
        super(message, exception);
    }

}
