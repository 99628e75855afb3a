/*
 * Carries the order id and external order id of a successful payment to the merchant app, and can
 * be written to an Android Parcel and rebuilt through CREATOR. getInternalEvent maps it to a
 * PaymentSuccessInternalEvent created with no arguments, so the identifiers are not passed to that
 * internal event.
 */
package com.payu.android.sdk.payment.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.MerchantEvent;
import com.payu.android.sdk.internal.event.PaymentSuccessInternalEvent;
import com.payu.android.sdk.internal.payment.authorization.event.AuthorizationEvent;

@MerchantEvent
public class PaymentSuccessEvent implements EventBus.BusEvent, AuthorizationEvent {

    public final String orderId;
    public final String extOrderId;

    public PaymentSuccessEvent(String orderId, String extOrderId) {
        this.orderId = orderId;
        this.extOrderId = extOrderId;
    }

    /**
     * Reads orderId and then extOrderId, the same order in which writeToParcel writes them; the
     * two methods must be changed together.
     */
    private PaymentSuccessEvent(Parcel parcel) {
        this.orderId = parcel.readString();
        this.extOrderId = parcel.readString();
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    /**
     * Returns a new instance on each call.
     */
    @Override
    public Object getInternalEvent() {
        return new PaymentSuccessInternalEvent();
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void post(EventBus2 eventBus) {

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.orderId);
        parcel.writeString(this.extOrderId);
    }

    /**
     * Android uses this static CREATOR to rebuild the event from a Parcel; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<PaymentSuccessEvent> CREATOR = new Parcelable.Creator<PaymentSuccessEvent>() {
        public PaymentSuccessEvent createFromParcel(Parcel in) {
            return new PaymentSuccessEvent(in);
        }

        public PaymentSuccessEvent[] newArray(int size) {
            return new PaymentSuccessEvent[size];
        }
    };
}
