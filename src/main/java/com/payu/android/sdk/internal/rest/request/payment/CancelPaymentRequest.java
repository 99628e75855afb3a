/*
 * Asks a request executor to cancel the payment with the given id, wrapping the id in a
 * PaymentIdRequest. Only the id is parcelled. requestExecutor must be set by the nested factory
 * before execute runs, or the call fails. Equality and hashing both rest on the payment id alone,
 * so two cancellations of the same payment compare equal.
 */
package com.payu.android.sdk.internal.rest.request.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.ObjectUtils;
import com.payu.android.sdk.internal.PaymentIdRequest;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.RequestExecutor;
import com.payu.android.sdk.internal.rest.request.Request;

public class CancelPaymentRequest implements Request {

    public static final Parcelable.Creator<CancelPaymentRequest> CREATOR = new Parcelable.Creator<CancelPaymentRequest>() {
        @Override
        public CancelPaymentRequest createFromParcel(Parcel source) {
            return new CancelPaymentRequest(source);
        }

        @Override
        public CancelPaymentRequest[] newArray(int size) {
            return new CancelPaymentRequest[size];
        }
    };

    public String paymentId;
    /**
     * Not parcelled, so a request recreated from a Parcel has this null until injected.
     */
    public RequestExecutor requestExecutor;

    public CancelPaymentRequest(String paymentId) {
        this.paymentId = paymentId;
    }

    private CancelPaymentRequest(Parcel in) {
        this.paymentId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void execute() throws RequestException {
        try {
            // No success or error event is posted either way, so callers get no outcome from this
            // request.
            requestExecutor.execute(new PaymentIdRequest(paymentId));
        } catch (CheckedException e) {
            // a failed cancellation is silently ignored
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CancelPaymentRequest.class != o.getClass()) {
            return false;
        }

        CancelPaymentRequest that = (CancelPaymentRequest) o;

        // Uses the same single field as hashCode, which keeps equal requests hashing alike.
        return ObjectUtils.equal(paymentId, that.paymentId);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(paymentId);
    }

    public static final class CancelPaymentRequestFactory implements MembersInjector<CancelPaymentRequest> {

        public RequestExecutor requestExecutor;

        public CancelPaymentRequestFactory(RequestExecutor requestExecutor) {
            this.requestExecutor = requestExecutor;
        }

        @Override
        public void injectMembers(Request object) {
            // The cast throws ClassCastException if a different Request type is passed.
            CancelPaymentRequest request = (CancelPaymentRequest) object;
            request.requestExecutor = requestExecutor;
        }
    }

}
