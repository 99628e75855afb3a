/*
 * Joins UserService and IdentityProvider; getIdentity just returns getUserIdentity, so
 * implementations write only that method.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.rest.model.user.UserIdentity;

public interface UserApi extends UserService, IdentityProvider {
    @Override
    default UserIdentity getIdentity() throws CheckedException {
        return getUserIdentity();
    }
}
