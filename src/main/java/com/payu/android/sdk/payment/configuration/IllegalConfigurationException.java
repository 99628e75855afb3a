/*
 * An unchecked exception that carries a message and no cause.
 */
package com.payu.android.sdk.payment.configuration;

public class IllegalConfigurationException extends RuntimeException {
    public IllegalConfigurationException(String message) {
        super(message);
    }
}
