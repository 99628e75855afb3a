/*
 * Event that carries a loaded UserIdentity to its listeners.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.internal.rest.model.user.UserIdentity;

public class UserIdentityLoadedEvent {
    public final UserIdentity userIdentity;

    public UserIdentityLoadedEvent(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }
}
