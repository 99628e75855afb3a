/*
 * Starts payment of an order using the currently selected payment method. execute reads the
 * selected method from selectedMethodProvider and passes it to selectionService.select. If that
 * returns a Token, the token's accept with paymentMethodHandler yields an action, which is applied
 * to the order. A SelectedPaymentMethodChangedEvent then follows, and with no token a
 * PaymentFailedEvent for an unselected method is posted instead. Only the order crosses the
 * Parcel, and the services and bus must be injected by the nested factory before execute.
 */
package com.payu.android.sdk.internal.rest.request.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.CardListApi;
import com.payu.android.sdk.internal.CardServiceApi;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.ObjectUtils;
import com.payu.android.sdk.internal.Optional;
import com.payu.android.sdk.internal.PaymentMethodAction;
import com.payu.android.sdk.internal.PaymentMethodHandler;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.Token;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.payment.event.PaymentFailedEvent;
import com.payu.android.sdk.payment.event.SelectedPaymentMethodChangedEvent;
import com.payu.android.sdk.payment.model.Order;

public class PaymentRequest implements Request {

    public static final Parcelable.Creator<PaymentRequest> CREATOR = new Parcelable.Creator<PaymentRequest>() {
        @Override
        public PaymentRequest createFromParcel(Parcel source) {
            return new PaymentRequest(source);
        }

        @Override
        public PaymentRequest[] newArray(int size) {
            return new PaymentRequest[size];
        }
    };

    /**
     * The only parcelled state, and the sole input to equals and hashCode, so two requests for
     * equal orders compare equal.
     */
    public Order order;
    public CardListApi selectionService;
    public CardServiceApi selectedMethodProvider;
    public PaymentMethodHandler paymentMethodHandler;
    public EventBus eventBus;

    public PaymentRequest(Order order) {
        this.order = order;
    }

    public PaymentRequest(Parcel in) {
        this.order = in.readParcelable(Order.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PaymentRequest.class != o.getClass()) {
            return false;
        }

        PaymentRequest that = (PaymentRequest) o;

        return ObjectUtils.equal(order, that.order);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(order);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.order, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void execute() throws RequestException {
        try {
            // A CheckedException from either call skips both events and lands in the catch below.
            Optional<Token> result = selectionService.select(selectedMethodProvider.getSelectedMethod());
            if (result.isPresent()) {
                PaymentMethodAction action = result.get().accept(paymentMethodHandler);
                // A null action skips apply, but the changed event is still posted afterwards.
                if (action != null) {
                    action.apply(order);
                }
                eventBus.post(new SelectedPaymentMethodChangedEvent());
            } else {
                // An empty Optional means nothing is selected, so the order is left untouched.
                eventBus.post(new PaymentFailedEvent(PaymentFailedEvent.PaymentError.ERROR_PAYMENT_METHOD_IS_NOT_SELECTED));
            }
        } catch (CheckedException e) {
            // Wrapped with a PaymentFailedEvent carrying no specific PaymentError, unlike the
            // missing-method case above.
            throw new DetailedErrorEvent(e, new PaymentFailedEvent());
        }
    }


    public static final class PaymentRequestFactory implements MembersInjector<PaymentRequest> {

        public final CardListApi selectionService;

        public final CardServiceApi selectedMethodProvider;

        public final PaymentMethodHandler paymentMethodHandler;

        public final EventBus eventBus;

        /**
         * The parameter order puts eventBus first, unlike the field order, so callers must pass
         * arguments by this signature.
         */
        public PaymentRequestFactory(EventBus eventBus,
                                     CardListApi selectionService,
                                     CardServiceApi selectedMethodProvider,
                                     PaymentMethodHandler paymentMethodHandler) {
            this.selectionService = selectionService;
            this.selectedMethodProvider = selectedMethodProvider;
            this.paymentMethodHandler = paymentMethodHandler;
            this.eventBus = eventBus;
        }

        @Override
        public void injectMembers(Request object) {
            // The cast throws ClassCastException for any other Request type, and all four fields
            // are shared across every injected request.
            PaymentRequest request = (PaymentRequest) object;
            request.eventBus = eventBus;
            request.paymentMethodHandler = paymentMethodHandler;
            request.selectionService = selectionService;
            request.selectedMethodProvider = selectedMethodProvider;
        }
    }
}
