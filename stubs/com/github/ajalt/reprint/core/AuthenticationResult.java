// Stand-in for Reprint's result of one authentication, as RxReprint emits it (see Reprint.java).
package com.github.ajalt.reprint.core;

public class AuthenticationResult {
    public enum Status { SUCCESS, NONFATAL_FAILURE, FATAL_FAILURE }

    public final Status status;
    public final AuthenticationFailureReason failureReason;
    public final CharSequence errorMessage;

    public AuthenticationResult(Status status, AuthenticationFailureReason failureReason, CharSequence errorMessage) {
        this.status = status;
        this.failureReason = failureReason;
        this.errorMessage = errorMessage;
    }
}
