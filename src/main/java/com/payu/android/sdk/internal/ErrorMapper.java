/*
 * Turns a failed request into an ErrorType2 by reading the response body as an OAuthError. A
 * missing response, a null mapping result or any RuntimeException during parsing all yield
 * UNKNOWN.
 */
package com.payu.android.sdk.internal;

public class ErrorMapper {

    public static final String TAG = "hp";

    public static ErrorType2 mapError(CheckedException e) {
        if (e.response == null) {
            return ErrorType2.UNKNOWN;
        }
        try {
            return Checks.firstNonNull(
                    ErrorType2.getFrom((OAuthError) e.getBodyAs(OAuthError.class)),
                    ErrorType2.UNKNOWN);
        } catch (RuntimeException ex) {
            return ErrorType2.UNKNOWN;
        }
    }
}
