/*
 * Asks the user service to reset the password for one email address and reports the outcome as an
 * event. Only the email is request state: it is parceled and used for equality, while the service
 * and the event bus come from the Injector. A success response, or the reset-limit error code,
 * produces a success event; an unknown user produces a failure with a specific reason; anything
 * else produces a generic failure.
 */
package com.payu.android.sdk.internal.rest.request.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.ResetPasswordFailedEvent;
import com.payu.android.sdk.internal.ResetPasswordSuccessEvent;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.EmailRequest;
import com.payu.android.sdk.internal.PasswordResetResponse;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.UserService;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.internal.ObjectUtils;
import com.payu.android.sdk.internal.Preconditions2;
import com.payu.android.sdk.internal.CheckedException;

public class PasswordResetRequest implements Request {

    public EventBus2 eventBus;

    public UserService resetService;

    /**
     * The only field that is parceled and compared, so two requests for the same address are
     * equal.
     */
    public String email;

    public PasswordResetRequest(String email) {
        this.email = email;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass is never equal to this one.
        if (o == null || PasswordResetRequest.class != o.getClass()) return false;
        final PasswordResetRequest that = (PasswordResetRequest) o;
        // ObjectUtils.equal is used so that two requests whose email is null still compare without
        // a NullPointerException.
        return ObjectUtils.equal(email, that.email);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(email);
    }

    @Override
    public final void execute() throws RequestException {
        // A null email fails here, before any call to the service.
        Preconditions2.checkNotNull(email, "Mail has to be provided");
        try {
            PasswordResetResponse response = resetService.resetPassword(new EmailRequest(email));
            // An exceeded reset limit is reported as success as well.
            if (response.success || "password.reset.limit.exceed".equals(response.errorCode)) {
                eventBus.dispatch(new ResetPasswordSuccessEvent(email));
            } else if ("user.error.not.exist".equals(response.errorCode)) {
                eventBus.dispatch(new ResetPasswordFailedEvent(ResetPasswordFailedEvent.Reason.USER_NOT_EXISTS));
            } else {
                // Covers every other error code, including null.
                eventBus.dispatch(new ResetPasswordFailedEvent());
            }
        } catch (CheckedException e) {
            // Network or service errors also end as a generic ResetPasswordFailedEvent, wrapped
            // with the cause.
            throw new DetailedErrorEvent(e, new ResetPasswordFailedEvent());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null email is written as null and read back as null by readString in the CREATOR.
        dest.writeString(email);
    }

    public static final Parcelable.Creator<PasswordResetRequest> CREATOR = new Parcelable.Creator<PasswordResetRequest>() {
        @Override
        public PasswordResetRequest createFromParcel(Parcel source) {
            return new PasswordResetRequest(source.readString());
        }

        @Override
        public PasswordResetRequest[] newArray(int size) {
            return new PasswordResetRequest[size];
        }
    };

    /**
     * Hands the dependencies over to a request instance.
     */
    public static final class Injector implements MembersInjector<PasswordResetRequest> {

        public EventBus2 eventBus;
        public UserService resetService;

        public Injector(UserService resetService, EventBus2 eventBus) {
            this.resetService = resetService;
            this.eventBus = eventBus;
        }

        @Override
        public final void injectMembers(Request request) {
            // Copies only the dependencies; the email set in the constructor is left as it is.
            final PasswordResetRequest r = (PasswordResetRequest) request;
            r.resetService = resetService;
            r.eventBus = eventBus;
        }

    }
}
