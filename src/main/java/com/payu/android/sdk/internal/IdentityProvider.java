/*
 * Supplies the user's identity; getting it may throw CheckedException.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.rest.model.user.UserIdentity;

public interface IdentityProvider {
    UserIdentity getIdentity() throws CheckedException;
}
