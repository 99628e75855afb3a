/*
 * Turns an Android Pay payment, which is an order id plus a token, into the SDK's PaymentToken and
 * PaymentOrder objects, then sends an EmptyMarker through the dispatcher. Only payment belongs to
 * the Parcel form and to equality. The nested members injector fills callback, dispatcher and
 * session; these come back null after unparceling, so injection must follow any rebuild from a
 * Parcel before execute runs. A CheckedException raised while building is rethrown as a
 * DetailedErrorEvent with a PaymentErrorCodeFactory.
 */
package com.payu.android.sdk.androidpay.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.androidpay.model.AndroidPayPaymentParcelable;
import com.payu.android.sdk.androidpay.model.AndroidPayTokenParcelable;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.EmptyMarker;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.ObjectUtils;
import com.payu.android.sdk.internal.PaymentCallback;
import com.payu.android.sdk.internal.PaymentErrorCodeFactory;
import com.payu.android.sdk.internal.PaymentOrder;
import com.payu.android.sdk.internal.PaymentToken;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.Preconditions2;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.Session;
import com.payu.android.sdk.internal.rest.request.Request;

public class AndroidPayPaymentRequest implements Request {

    /**
     * The only field written to the Parcel and the only one that equals and hashCode compare.
     */
    public AndroidPayPaymentParcelable payment;

    public PaymentCallback callback;

    @SuppressWarnings("unused")
    public EventBus2 dispatcher;
    @SuppressWarnings("unused")
    public Session session;

    @Override
    public void execute() throws RequestException {
        try {
            AndroidPayPaymentParcelable androidPayPayment = payment;
            // The checks run from outer to inner, so the payment is verified before its token and
            // order id are read.
            Preconditions2.checkNotNull(androidPayPayment, "androidPayPayment is required");
            Preconditions2.checkNotNull(androidPayPayment.androidPayToken, "androidPayToken is required");
            Preconditions2.checkNotNull(androidPayPayment.orderId, "orderId is required");


            AndroidPayTokenParcelable parcelableToken = androidPayPayment.androidPayToken;
            // The builder's token field is used directly and filled one field at a time:
            // paymentData goes into payload, while protocolVersion and signature keep their names.
            PaymentToken.Builder tokenBuilder = new PaymentToken.Builder();
            PaymentToken androidPayToken = tokenBuilder.token;
            androidPayToken.payload = parcelableToken.paymentData;
            androidPayToken.protocolVersion = parcelableToken.protocolVersion;
            androidPayToken.signature = parcelableToken.signature;
            // The order is built the same way and takes the token built above plus the payment's
            // order id.
            PaymentOrder paymentOrder = new PaymentOrder.Builder().order;
            paymentOrder.paymentToken = androidPayToken;
            paymentOrder.orderId = androidPayPayment.orderId;
            dispatcher.dispatch(new EmptyMarker());
        } catch (CheckedException e) {
            throw new DetailedErrorEvent(e, new PaymentErrorCodeFactory());
        }
    }

    @SuppressWarnings("unused")
    public final static class AndroidPayPaymentRequestMembersInjector implements MembersInjector<AndroidPayPaymentRequest> {
        public final Session session;
        public final EventBus2 dispatcher;
        public final PaymentCallback callback;

        public AndroidPayPaymentRequestMembersInjector(Session session, EventBus2 dispatcher, PaymentCallback callback) {
            this.session = session;
            this.dispatcher = dispatcher;
            this.callback = callback;
        }

        @Override
        public void injectMembers(AndroidPayPaymentRequest target) {
            // Sets only the three injected fields; payment is left untouched because it comes from
            // the Parcel.
            target.session = session;
            target.dispatcher = dispatcher;
            target.callback = callback;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are passed through to the nested payment, which writes its token and then its
        // order id.
        dest.writeParcelable(payment, flags);
    }

    /**
     * The only constructor is private, so instances are created through CREATOR; a payment written
     * as null reads back as null.
     */
    private AndroidPayPaymentRequest(Parcel in) {
        payment = in.readParcelable(AndroidPayPaymentParcelable.class.getClassLoader());
    }

    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        AndroidPayPaymentRequest that = (AndroidPayPaymentRequest) o;

        if (!ObjectUtils.equal(payment, that.payment)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(payment);
    }

    public static final Parcelable.Creator<AndroidPayPaymentRequest> CREATOR = new Parcelable.Creator<AndroidPayPaymentRequest>() {
        @Override
        public AndroidPayPaymentRequest createFromParcel(Parcel in) {
            return new AndroidPayPaymentRequest(in);
        }

        @Override
        public AndroidPayPaymentRequest[] newArray(int size) {
            return new AndroidPayPaymentRequest[size];
        }
    };
}
