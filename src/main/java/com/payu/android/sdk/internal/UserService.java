/*
 * Loads the user's identity and asks for a password reset by email; both calls may throw
 * CheckedException.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.rest.model.user.UserIdentity;

public interface UserService {
    UserIdentity getUserIdentity() throws CheckedException;

    PasswordResetResponse resetPassword(EmailRequest request) throws CheckedException;
}
