/*
 * Loads the signed-in user's identity from the user service and dispatches it as a
 * UserIdentityLoadedEvent. A CheckedException becomes a DetailedErrorEvent that carries a
 * UserIdentityErrorEvent. The request has no state of its own: parceling writes nothing, and the
 * Injector must set eventBus and userService before execute runs.
 */
package com.payu.android.sdk.internal.rest.request.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.UserIdentityErrorEvent;
import com.payu.android.sdk.internal.UserIdentityLoadedEvent;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.UserService;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.rest.model.user.UserIdentity;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.internal.CheckedException;

public class UserIdentityRequest implements Request {

    public EventBus2 eventBus;

    public UserService userService;

    @Override
    public final void execute() throws RequestException {
        try {
            // The response is passed on unchanged, so the event may carry whatever the service
            // returns, including null.
            UserIdentity response = userService.getUserIdentity();
            eventBus.dispatch(new UserIdentityLoadedEvent(response));
        } catch (CheckedException e) {
            // Because the exception is rethrown, no loaded event is dispatched when the call
            // fails.
            throw new DetailedErrorEvent(e, new UserIdentityErrorEvent());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<UserIdentityRequest> CREATOR = new Parcelable.Creator<UserIdentityRequest>() {
        @Override
        public UserIdentityRequest createFromParcel(Parcel source) {
            // Returns an empty instance whose dependencies are null until the Injector runs again.
            return new UserIdentityRequest();
        }

        @Override
        public UserIdentityRequest[] newArray(int size) {
            return new UserIdentityRequest[size];
        }
    };

    /**
     * Hands the dependencies over to a request instance.
     */
    public static final class Injector implements MembersInjector<UserIdentityRequest> {

        public EventBus2 eventBus;
        public UserService userService;

        public Injector(UserService userService, EventBus2 eventBus) {
            this.eventBus = eventBus;
            this.userService = userService;
        }

        @Override
        public final void injectMembers(Request request) {
            // Casts without checking, so passing any other Request type throws ClassCastException.
            final UserIdentityRequest r = (UserIdentityRequest) request;
            r.eventBus = eventBus;
            r.userService = userService;
        }

    }
}
