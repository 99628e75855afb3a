/*
 * Pairs the authorization details with a redirect address and moves both through a Parcel, so the
 * step can travel in an intent. post then hands it to the bus as a sticky event. Both fields are
 * written and read in the same order: the details first, then the address.
 */
package com.payu.android.sdk.internal.payment.method.strategy;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.event.AuthorizationDetails;
import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;

/**
 * The payment is to be authorized in another application that the redirect address opens.
 */
public class PexStrongAuthorizationInApplication implements AuthorizationEvent {
    public final AuthorizationDetails authorizationDetails;
    public final String redirectUrl;

    public PexStrongAuthorizationInApplication(AuthorizationDetails authorizationDetails, String redirectUrl) {
        this.authorizationDetails = authorizationDetails;
        this.redirectUrl = redirectUrl;
    }

    PexStrongAuthorizationInApplication(Parcel in) {
        this.authorizationDetails = in.readParcelable(AuthorizationDetails.class.getClassLoader());
        // This read must follow the parcelable read, matching writeToParcel. Swapping the two
        // reads would misread the parcel.
        this.redirectUrl = in.readString();
    }

    @Override
    public void post(EventBus2 eventBus) {
        eventBus.postSticky(this);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(authorizationDetails, flags);
        // A null address is allowed here, because writeString records it and readString returns
        // null.
        dest.writeString(redirectUrl);
    }

    /**
     * Parcel uses this to rebuild instances, for example when the event is read back out of an
     * intent's extras.
     */
    public static final Parcelable.Creator<PexStrongAuthorizationInApplication> CREATOR = new Parcelable.Creator<PexStrongAuthorizationInApplication>() {
        @Override
        public PexStrongAuthorizationInApplication createFromParcel(Parcel source) {
            return new PexStrongAuthorizationInApplication(source);
        }

        @Override
        public PexStrongAuthorizationInApplication[] newArray(int size) {
            return new PexStrongAuthorizationInApplication[size];
        }
    };
}
