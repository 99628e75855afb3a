/*
 * Sends card data as JSON and returns the tokenization answer.
 */
package com.payu.android.sdk.internal;

public interface CardTokenizationApi {
    CardRegistrationResult tokenize(String json) throws CheckedException;
}
