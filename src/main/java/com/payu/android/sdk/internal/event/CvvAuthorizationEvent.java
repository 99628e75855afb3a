/*
 * Wraps the authorization details in a type of its own, so subscribers can tell this step from the
 * others. It is Parcelable, so it can travel in an intent, and posting it always goes through
 * postSticky.
 */
package com.payu.android.sdk.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;

public class CvvAuthorizationEvent implements AuthorizationEvent {
    public final AuthorizationDetails authorizationDetails;

    public CvvAuthorizationEvent(AuthorizationDetails authorizationDetails) {
        this.authorizationDetails = authorizationDetails;
    }

    CvvAuthorizationEvent(Parcel in) {
        // Reads back the one value that writeToParcel writes. The class loader of
        // AuthorizationDetails is passed so that the nested Parcelable's class can be found.
        this.authorizationDetails = in.readParcelable(AuthorizationDetails.class.getClassLoader());
    }

    @Override
    public void post(EventBus2 eventBus) {
        eventBus.postSticky(this);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(authorizationDetails, flags);
    }

    public static final Parcelable.Creator<CvvAuthorizationEvent> CREATOR = new Parcelable.Creator<CvvAuthorizationEvent>() {
        @Override
        public CvvAuthorizationEvent createFromParcel(Parcel source) {
            return new CvvAuthorizationEvent(source);
        }

        @Override
        public CvvAuthorizationEvent[] newArray(int size) {
            return new CvvAuthorizationEvent[size];
        }
    };
}
