/*
 * Maps OAuth error strings from the server to known error types. Each constant carries the key it
 * matches. findByKey scans the constants without regard to case. getFrom tries the error
 * description first, then the error code, and falls back to UNKNOWN.
 */
package com.payu.android.sdk.internal;

public enum ErrorType2 {
    UNKNOWN("user.error.unknown"),
    USER_BLOCKED("user.error.userBlocked"),
    ACCOUNT_NOT_ACTIVE("user.error.inactive"),
    PASSWORD_RESET("user.error.status.unverified"),
    PASSWORD_INVALID("label.login.form.error.wrong.loginOrPassword"),
    INVALID_GRANT("invalid_grant"),
    INVALID_CLIENT("invalid_client"),
    UNAUTHORIZED_CLIENT("unauthorized_client"),;

    public final String messageKey;

    ErrorType2(final String messageKey) {
        this.messageKey = messageKey;
    }

    /**
     * Returns the first constant whose key equals errorKey, ignoring case. For example,
     * INVALID_GRANT matches both INVALID_GRANT and invalid_grant. A null key matches nothing and
     * gives absent.
     */
    public static Optional<ErrorType2> findByKey(String errorKey) {
        for (ErrorType2 errorType : ErrorType2.values()) {
            if (errorType.messageKey.equalsIgnoreCase(errorKey)) {
                return Optional.of(errorType);
            }
        }
        return Optional.absent();
    }

    public static ErrorType2 getFrom(OAuthError response) {
        // The description is preferred over the error code.
        return findByKey(response.errorDescription)
                .or(findByKey(response.error))
                .or(UNKNOWN);
    }

}
