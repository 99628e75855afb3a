/*
 * Holds a payment's authorization data as Optionals and moves it through a Parcel. The constructor
 * wraps each nullable argument. writeToParcel writes the fields in a fixed order, and fromParcel
 * reads them back in that same order before calling the constructor again, so the alias fields are
 * rebuilt by the constructor rather than stored in the parcel. CREATOR exposes fromParcel to the
 * platform.
 */
package com.payu.android.sdk.internal.event;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.Optional;
import com.payu.android.sdk.payment.model.OrderPaymentResult;

import java.util.HashMap;
import java.util.Map;

/**
 * How a payment is to be authorized: the kind of authorization, the page or code that does it,
 * the addresses that mean success and error, and the order it belongs to. The success and error
 * addresses are also read as label and description, the authorization page as redirectUrl.
 */
public class AuthorizationDetails implements Parcelable {
    public OrderPaymentResult.PaymentAuthorization paymentAuthorization;
    public Optional<String> authorizationUrl;
    public Optional<String> redirectUrl;
    public String paymentId;
    public Optional<String> successUrl;
    public Optional<String> label;
    public Optional<String> errorUrl;
    public Optional<String> description;
    public Optional<String> continueUrl;
    public Optional<Map<String, String>> postParameters;
    public Optional<String> orderId;
    public Optional<String> extOrderId;

    public AuthorizationDetails(OrderPaymentResult.PaymentAuthorization paymentAuthorization, String authorizationUrl,
                                String paymentId, String successUrl, String errorUrl, String continueUrl,
                                Map<String, String> postParameters, String orderId, String extOrderId) {
        this.paymentAuthorization = paymentAuthorization;
        this.authorizationUrl = Optional.fromNullable(authorizationUrl);
        // Each alias gets the same Optional instance as its source. The fields are public and
        // mutable, though, so assigning a new value to one later leaves its alias unchanged.
        this.redirectUrl = this.authorizationUrl;
        this.paymentId = paymentId;
        this.successUrl = Optional.fromNullable(successUrl);
        this.label = this.successUrl;
        this.errorUrl = Optional.fromNullable(errorUrl);
        this.description = this.errorUrl;
        this.continueUrl = Optional.fromNullable(continueUrl);
        this.postParameters = Optional.fromNullable(postParameters);
        this.orderId = Optional.fromNullable(orderId);
        this.extOrderId = Optional.fromNullable(extOrderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The authorization is written by enum name, or null when absent. Writes must match the
        // reads in fromParcel field for field; adding one here without the same change there
        // shifts every later value.
        dest.writeString(paymentAuthorization == null ? null : paymentAuthorization.name());
        dest.writeString(authorizationUrl.orNull());
        dest.writeString(paymentId);
        dest.writeString(successUrl.orNull());
        dest.writeString(errorUrl.orNull());
        dest.writeString(continueUrl.orNull());
        // The parameters go as a Bundle of strings. An absent map writes a null Bundle, which
        // reads back as null, so absent stays absent, while an empty map comes back as an empty
        // map.
        Bundle parameters = null;
        if (postParameters.isPresent()) {
            parameters = new Bundle();
            for (Map.Entry<String, String> entry : postParameters.get().entrySet()) {
                parameters.putString(entry.getKey(), entry.getValue());
            }
        }
        dest.writeBundle(parameters);
        dest.writeString(orderId.orNull());
        dest.writeString(extOrderId.orNull());
    }

    static AuthorizationDetails fromParcel(Parcel in) {
        String authorization = in.readString();
        String authorizationUrl = in.readString();
        String paymentId = in.readString();
        String successUrl = in.readString();
        String errorUrl = in.readString();
        String continueUrl = in.readString();
        // Read with this class's loader to match the Bundle written above. The map is rebuilt as a
        // HashMap, so entry order is not kept.
        Bundle parameters = in.readBundle(AuthorizationDetails.class.getClassLoader());
        Map<String, String> postParameters = null;
        if (parameters != null) {
            postParameters = new HashMap<>();
            for (String key : parameters.keySet()) {
                postParameters.put(key, parameters.getString(key));
            }
        }
        // Java evaluates arguments left to right, so the first readString gives orderId and the
        // second gives extOrderId, matching the write order. valueOf throws
        // IllegalArgumentException for a name that PaymentAuthorization does not have.
        return new AuthorizationDetails(authorization == null ? null : OrderPaymentResult.PaymentAuthorization.valueOf(authorization),
                authorizationUrl, paymentId, successUrl, errorUrl, continueUrl, postParameters, in.readString(), in.readString());
    }

    public static final Parcelable.Creator<AuthorizationDetails> CREATOR = new Parcelable.Creator<AuthorizationDetails>() {
        @Override
        public AuthorizationDetails createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public AuthorizationDetails[] newArray(int size) {
            // Part of the Parcelable contract: it only makes an array of nulls of the given size.
            return new AuthorizationDetails[size];
        }
    };
}
