/*
 * Sends a card CVV to the address a payment redirect pointed at and reports whether the
 * authorization succeeded. The constructor splits the redirect URI into a host, with the port when
 * one is set, and a path plus query without its leading slash. It also takes the refReqId query
 * parameter as the request id. Those values, the CVV and the authorization details are what the
 * Parcel carries. execute needs the client, JSON converter and both buses injected by the nested
 * factory. It posts the CVV as JSON, sends SUCCESS to the event bus as a PaymentSuccessEvent and
 * sends any other status to the response handler as a generic error.
 */
package com.payu.android.sdk.internal.rest.request.payment;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.ApiResponse;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.CvvAuthRequest;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.GenericErrorEvent;
import com.payu.android.sdk.internal.JsonConverter;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.ObjectUtils;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.RequestStatusCode2;
import com.payu.android.sdk.internal.RestApi;
import com.payu.android.sdk.internal.RestApiProvider;
import com.payu.android.sdk.internal.UriParts;
import com.payu.android.sdk.internal.event.AuthorizationDetails;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.payment.event.PaymentSuccessEvent;

public class CvvRequest implements Request {

    public static final Parcelable.Creator<CvvRequest> CREATOR = new Parcelable.Creator<CvvRequest>() {
        @Override
        public CvvRequest createFromParcel(Parcel source) {
            return new CvvRequest(source);
        }

        @Override
        public CvvRequest[] newArray(int size) {
            return new CvvRequest[size];
        }
    };

    public String cvv;
    public String path;
    public String host;
    public String requestId;
    public AuthorizationDetails authorizationDetails;

    public JsonConverter requestBuilder;
    public RestApiProvider client;
    public EventBus eventBus;
    public EventBus2 responseHandler;

    public CvvRequest(Uri redirectUrl, String cvv, AuthorizationDetails authorizationDetails) {
        UriParts parts = new UriParts(redirectUrl);
        // Uri.getPort returns -1 when the URI names no port, so only then is the bare host used.
        // With port 8443 the value is the host followed by ":8443".
        this.host = parts.uri.getPort() == -1 ? parts.getHost() : parts.getHost() + ":" + parts.uri.getPort();
        // The query is kept, so the POST goes to the same query string the redirect carried. The
        // added "?" also means this string is never empty.
        String path = parts.uri.getPath() + "?" + parts.uri.getQuery();
        // Drops a leading slash so the path is relative to the host-bound RestApi. For example,
        // "/pay/cvv?x=1" becomes "pay/cvv?x=1".
        this.path = path.charAt(0) == '/' ? path.substring(1) : path;
        this.cvv = cvv;
        // Uri.getQueryParameter returns null when refReqId is absent, and that null is then sent
        // as the reference id.
        this.requestId = redirectUrl.getQueryParameter("refReqId");
        this.authorizationDetails = authorizationDetails;
    }

    /**
     * Reads must follow the same order as writeToParcel: host, path, cvv, requestId, then
     * authorizationDetails. Any reordering shifts every later field.
     */
    public CvvRequest(Parcel in) {
        this.host = in.readString();
        this.path = in.readString();
        this.cvv = in.readString();
        this.requestId = in.readString();
        authorizationDetails = in.readParcelable(CvvRequest.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.host);
        dest.writeString(this.path);
        dest.writeString(this.cvv);
        dest.writeString(this.requestId);
        dest.writeParcelable(this.authorizationDetails, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void execute() throws RequestException {
        try {
            RestApi api = client.forHost(host);
            CvvAuthRequest.Builder builder = new CvvAuthRequest.Builder();
            builder.cvv = cvv;
            builder.requestId = requestId;
            CvvAuthRequest.CvvData payload = new CvvAuthRequest.CvvData();
            // The builder is used only to hold the two values, which are copied straight into the
            // CvvData payload sent to the server.
            payload.cvv = builder.cvv;
            payload.referenceRequestId = builder.requestId;
            CvvAuthRequest authRequest = new CvvAuthRequest();
            authRequest.data = payload;
            ApiResponse response = api.post(path, requestBuilder.toJson(authRequest));
            if (RequestStatusCode2.SUCCESS.equals(response.header.status)) {
                // orNull turns an absent orderId or extOrderId into null in the success event.
                eventBus.post(new PaymentSuccessEvent(authorizationDetails.orderId.orNull(), authorizationDetails.extOrderId.orNull()));
            } else {
                // A non-success status goes to responseHandler, while success goes to eventBus, so
                // listeners must watch both buses.
                responseHandler.postError(new GenericErrorEvent());
            }
        } catch (CheckedException e) {
            // Transport or conversion failures are thrown wrapped with a GenericErrorEvent,
            // whereas a non-success status is only posted.
            throw new DetailedErrorEvent(e, new GenericErrorEvent());
        }
    }

    /**
     * authorizationDetails takes no part in equality or hashing.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CvvRequest.class != o.getClass()) {
            return false;
        }

        CvvRequest that = (CvvRequest) o;

        return ObjectUtils.equal(host, that.host) && ObjectUtils.equal(cvv, that.cvv) && ObjectUtils.equal(requestId, that.requestId);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(path, host, cvv, requestId);
    }

    public static final class CvvRequestFactory implements MembersInjector<CvvRequest> {

        public RestApiProvider client;

        public EventBus2 responseHandler;

        public EventBus eventBus;

        public JsonConverter requestBuilder;

        public CvvRequestFactory(RestApiProvider client,
                                 EventBus eventBus,
                                 EventBus2 responseHandler) {
            this.client = client;
            this.responseHandler = responseHandler;
            // One JsonConverter is created per factory and shared by every request it injects.
            this.requestBuilder = new JsonConverter();
            this.eventBus = eventBus;
        }

        @Override
        public void injectMembers(Request object) {
            CvvRequest request = (CvvRequest) object;
            request.requestBuilder = requestBuilder;
            request.eventBus = eventBus;
            request.responseHandler = responseHandler;
            request.client = client;
        }
    }

}
