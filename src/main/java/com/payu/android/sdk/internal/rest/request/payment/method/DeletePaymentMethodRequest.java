/*
 * Deletes one payment method by id through the card service. After the delete call returns, it
 * checks whether that id matches the currently selected method and, if so, posts a
 * selection-changed event on the SDK bus. It then posts a deletion event on the success bus. Only
 * the id is parcelled, and the injector supplies the client, the selector and both buses.
 */
package com.payu.android.sdk.internal.rest.request.payment.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.CardServiceApi;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.MerchantTokenRequest;
import com.payu.android.sdk.internal.PaymentMethodDeleteErrorEvent;
import com.payu.android.sdk.internal.PaymentMethodDeletedEvent;
import com.payu.android.sdk.internal.PaymentMethodSelector;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.SdkEventBus;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.payment.event.SelectedPaymentMethodChangedEvent;

public class DeletePaymentMethodRequest implements Request, Parcelable {

    /**
     * The id of the method to delete; the constructor does not check it for null.
     */
    private String paymentMethodId;
    private PaymentMethodSelector paymentMethodStore;
    private EventBus successCallback;
    private SdkEventBus failureCallback;
    private CardServiceApi deleteClient;

    public DeletePaymentMethodRequest(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is the only state written, and CREATOR reads it back with readString.
        dest.writeString(paymentMethodId);
    }

    @Override
    public void execute() throws RequestException {
        try {
            // If the delete call throws, the catch below runs and neither event is posted.
            deleteClient.delete(new MerchantTokenRequest(paymentMethodId));

            // The deleted method was the selected one
            if (paymentMethodStore.matches((String) paymentMethodStore.store.getSelectedMethod().orNull(), paymentMethodId)) {
                // This event is posted before PaymentMethodDeletedEvent, and it goes on the SDK
                // bus rather than the success bus.
                failureCallback.post(new SelectedPaymentMethodChangedEvent());
            }

            successCallback.post(new PaymentMethodDeletedEvent());
        } catch (CheckedException exception) {
            // Checked failures are rethrown as a DetailedErrorEvent that carries a
            // PaymentMethodDeleteErrorEvent.
            throw new DetailedErrorEvent(exception, new PaymentMethodDeleteErrorEvent());
        }
    }

    public static final Creator<DeletePaymentMethodRequest> CREATOR = new Creator<DeletePaymentMethodRequest>() {
        @Override
        public DeletePaymentMethodRequest createFromParcel(Parcel in) {
            return new DeletePaymentMethodRequest(in.readString());
        }

        @Override
        public DeletePaymentMethodRequest[] newArray(int size) {
            return new DeletePaymentMethodRequest[size];
        }
    };

    /**
     * Copies the client, the selector and both buses into a request; injectMembers casts, so
     * another Request type throws ClassCastException.
     */
    public static final class DeletePaymentMethodRequestInjector implements MembersInjector<DeletePaymentMethodRequest> {

        private EventBus successCallback;
        private SdkEventBus failureCallback;
        private CardServiceApi deleteClient;
        private PaymentMethodSelector paymentMethodStore;

        public DeletePaymentMethodRequestInjector(CardServiceApi deleteClient, PaymentMethodSelector paymentMethodStore, EventBus successCallback, SdkEventBus failureCallback) {
            this.deleteClient = deleteClient;
            this.paymentMethodStore = paymentMethodStore;
            this.successCallback = successCallback;
            this.failureCallback = failureCallback;
        }

        @Override
        public void injectMembers(Request service) {
            DeletePaymentMethodRequest request = (DeletePaymentMethodRequest) service;

            request.deleteClient = this.deleteClient;
            request.successCallback = this.successCallback;
            request.paymentMethodStore = this.paymentMethodStore;
            request.failureCallback = this.failureCallback;
        }
    }
}
