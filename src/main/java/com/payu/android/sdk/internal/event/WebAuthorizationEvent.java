/*
 * Puts the authorization details under a distinct event type that can be written into a Parcel and
 * read back. Posting always uses postSticky rather than a plain post.
 */
package com.payu.android.sdk.internal.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;

public class WebAuthorizationEvent implements AuthorizationEvent {
    public final AuthorizationDetails authorizationDetails;

    public WebAuthorizationEvent(AuthorizationDetails authorizationDetails) {
        this.authorizationDetails = authorizationDetails;
    }

    WebAuthorizationEvent(Parcel in) {
        // Mirrors writeToParcel, which writes only the details. The AuthorizationDetails class
        // loader lets the nested Parcelable be rebuilt.
        this.authorizationDetails = in.readParcelable(AuthorizationDetails.class.getClassLoader());
    }

    @Override
    public void post(EventBus2 eventBus) {
        eventBus.postSticky(this);
    }

    @Override
    public int describeContents() {
        // Zero: nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(authorizationDetails, flags);
    }

    public static final Parcelable.Creator<WebAuthorizationEvent> CREATOR = new Parcelable.Creator<WebAuthorizationEvent>() {
        @Override
        public WebAuthorizationEvent createFromParcel(Parcel source) {
            return new WebAuthorizationEvent(source);
        }

        @Override
        public WebAuthorizationEvent[] newArray(int size) {
            return new WebAuthorizationEvent[size];
        }
    };
}
