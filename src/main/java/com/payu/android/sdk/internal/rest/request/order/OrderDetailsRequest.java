/*
 * Fetches the details of one order from an order service and posts the outcome on an event bus as
 * a success or an error response. Only the order id crosses a Parcel. The service, both converters
 * and the bus are copied in afterwards by the nested factory's injectMembers, which must run
 * before execute. execute needs a header and at least one order in the reply. On SUCCESS it
 * converts the first order, and for any other status it converts the header status into an error
 * code.
 */
package com.payu.android.sdk.internal.rest.request.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.Converter2;
import com.payu.android.sdk.internal.ErrorResponse;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.OrderData;
import com.payu.android.sdk.internal.OrderListResponse;
import com.payu.android.sdk.internal.OrderService;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.RequestStatusCode2;
import com.payu.android.sdk.internal.SuccessResponse;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.payment.model.OpenPayuOrder;
import com.payu.android.sdk.payment.model.RequestStatusCode;

public class OrderDetailsRequest implements Request {

    public static final Parcelable.Creator<OrderDetailsRequest> CREATOR = new Parcelable.Creator<OrderDetailsRequest>() {
        @Override
        public OrderDetailsRequest createFromParcel(Parcel source) {
            return new OrderDetailsRequest(source);
        }

        @Override
        public OrderDetailsRequest[] newArray(int size) {
            return new OrderDetailsRequest[size];
        }
    };

    /**
     * The only parcelled field. The collaborators below are null after unparcelling until
     * injectMembers fills them.
     */
    public String orderId;
    public OrderService orderService;
    public Converter2<OrderData, OpenPayuOrder> orderConverter;
    public Converter2<RequestStatusCode2, RequestStatusCode> statusConverter;
    public EventBus2 responseHandler;

    public OrderDetailsRequest(Parcel in) {
        this.orderId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void execute() throws RequestException {
        try {
            OrderListResponse orderResponse = orderService.getOrderDetails(orderId);
            // Checking the orders and the header first keeps get(0) and header.status from running
            // on an empty list or a missing header. Either gap is reported as GENERAL_ERROR.
            boolean areOrderResultsAvailable = orderResponse.orders != null
                    && !orderResponse.orders.isEmpty()
                    && orderResponse.header != null;

            if (!areOrderResultsAvailable) {
                responseHandler.post(new ErrorResponse(RequestStatusCode.GENERAL_ERROR));
                // The early return means each call posts exactly one response.
                return;
            }
            RequestStatusCode2 statusCode = orderResponse.header.status;
            boolean isRequestSuccessful = statusCode == RequestStatusCode2.SUCCESS;
            if (isRequestSuccessful) {
                // Only the first order is used, so a reply listing three orders converts index 0
                // and ignores the other two.
                OrderData orderData = orderResponse.orders.get(0);
                OpenPayuOrder order = orderConverter.convert(orderData);
                responseHandler.post(new SuccessResponse(order));
            } else {
                // Any status other than SUCCESS is mapped through statusConverter, so the error
                // code comes from the server header rather than being fixed at GENERAL_ERROR.
                RequestStatusCode requestStatusCode = statusConverter.convert(statusCode);
                responseHandler.post(new ErrorResponse(requestStatusCode));
            }
        } catch (CheckedException exception) {
            // A checked failure from the service or a converter is posted as GENERAL_ERROR instead
            // of being rethrown to the caller.
            responseHandler.post(new ErrorResponse(RequestStatusCode.GENERAL_ERROR));
        }
    }


    /**
     * Holds one set of collaborators and copies them onto every request it is given. The cast
     * means passing any other Request type throws ClassCastException.
     */
    public static final class OrderDetailsRequestFactory implements MembersInjector<OrderDetailsRequest> {

        public final OrderService orderService;
        public final Converter2<OrderData, OpenPayuOrder> orderConverter;
        public final EventBus2 responseHandler;
        public final Converter2<RequestStatusCode2, RequestStatusCode> statusConverter;

        public OrderDetailsRequestFactory(OrderService orderService,
                                          Converter2<OrderData, OpenPayuOrder> orderConverter,
                                          Converter2<RequestStatusCode2, RequestStatusCode> statusConverter,
                                          EventBus2 responseHandler) {
            this.orderService = orderService;
            this.orderConverter = orderConverter;
            this.responseHandler = responseHandler;
            this.statusConverter = statusConverter;
        }

        @Override
        public void injectMembers(Request object) {
            OrderDetailsRequest request = (OrderDetailsRequest) object;
            request.orderService = orderService;
            request.orderConverter = orderConverter;
            request.responseHandler = responseHandler;
            request.statusConverter = statusConverter;
        }
    }

}
