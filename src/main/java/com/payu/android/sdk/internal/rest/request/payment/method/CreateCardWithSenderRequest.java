/*
 * Tokenizes card data under a sender supplied by the caller and hands the token back to the app. A
 * successful result is posted as a CardAddResultEvent that wraps a PUAddCardResult, and an
 * unsuccessful one as a CardAddErrorEvent. Unlike the account flow, it does not assign the card,
 * select it or store anything locally. Both the model and the sender are parcelled, and the
 * injector must set the collaborators before execute.
 */
package com.payu.android.sdk.internal.rest.request.payment.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.CardAddErrorEvent;
import com.payu.android.sdk.internal.CardAddResultEvent;
import com.payu.android.sdk.internal.CardRegistrationResult;
import com.payu.android.sdk.internal.CardTokenizationApi;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.Envelope;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.JsonConverter;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.ObjectUtils;
import com.google.common.base.Preconditions;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.ResponseChecker;
import com.payu.android.sdk.internal.SdkEventBus;
import com.payu.android.sdk.internal.TokenCreateRequest;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.payment.PUAddCardResult;

public class CreateCardWithSenderRequest implements Request, Parcelable {

    public static final String TAG = CreateCardWithSenderRequest.class.getSimpleName();

    private CreateCardRequestModel model;
    private EventBus successCallback;
    private SdkEventBus failureCallback;
    private CardTokenizationApi paymentClient;
    private JsonConverter requestFactory;
    private ResponseChecker responseValidator;
    /**
     * Used as the envelope's sender in place of an identity lookup.
     */
    private String sender;

    public CreateCardWithSenderRequest(CreateCardRequestModel model, String sender) {
        // Both arguments are required, so a null model or null sender throws here.
        Preconditions.checkNotNull(model);
        Preconditions.checkNotNull(sender);

        this.model = model;
        this.sender = sender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The model is written first and then the sender, and the Parcel constructor reads them
        // back in that order.
        dest.writeParcelable(this.model, flags);
        dest.writeString(this.sender);
    }

    public CreateCardWithSenderRequest(Parcel in) {
        this.model = in.readParcelable(CreateCardRequestModel.class.getClassLoader());
        this.sender = in.readString();
    }

    public static final Creator<CreateCardWithSenderRequest> CREATOR = new Creator<CreateCardWithSenderRequest>() {
        public CreateCardWithSenderRequest createFromParcel(Parcel source) {
            return new CreateCardWithSenderRequest(source);
        }

        public CreateCardWithSenderRequest[] newArray(int size) {
            return new CreateCardWithSenderRequest[size];
        }
    };

    @Override
    public void execute() throws RequestException {
        try {
            // The model's userId is used as supplied, because nothing here fills it from an
            // identity.
            Envelope tokenCreateRequest = new TokenCreateRequest(model.toRequestData());
            tokenCreateRequest.sender = sender;
            CardRegistrationResult tokenizationResult = paymentClient.tokenize(requestFactory.toJson(tokenCreateRequest));

            if (ResponseChecker.isSuccessful(tokenizationResult)) {
                // cardDetails may be null, in which case the result's card name is null, as the
                // ternary below shows.
                CardRegistrationResult.CardDetails cardDetails = tokenizationResult.cardDetails;
                // The result bundles the one-time token, the card name, the card identifier and
                // the caller's remember flag.
                PUAddCardResult result = new PUAddCardResult(tokenizationResult.getOneTimeCardToken(),
                        cardDetails != null ? cardDetails.name : null,
                        tokenizationResult.cardIdentifier,
                        model.remember);

                successCallback.post(new CardAddResultEvent(result));
            } else {
                // An unsuccessful tokenization is reported only as an event, and no exception is
                // thrown.
                failureCallback.post(new CardAddErrorEvent());
            }
        } catch (CheckedException exception) {
            // A CheckedException from serialization or the API call surfaces as a
            // DetailedErrorEvent that carries a CardAddErrorEvent.
            throw new DetailedErrorEvent(exception, new CardAddErrorEvent());
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CreateCardWithSenderRequest that = (CreateCardWithSenderRequest) o;
        // Only the model is compared, so two requests with the same card data but different
        // senders are equal and share a hash code.
        return ObjectUtils.equal(model, that.model);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(model);
    }

    /**
     * Copies the shared collaborators into a request; injectMembers throws ClassCastException for
     * any other Request type.
     */
    public static final class CreateCardWithSenderRequestInjector implements MembersInjector<CreateCardWithSenderRequest> {

        private CardTokenizationApi paymentClient;
        private JsonConverter requestFactory;
        private ResponseChecker validator = new ResponseChecker();
        private ResponseChecker responseValidator;
        private EventBus successCallback;
        private SdkEventBus failureCallback;

        public CreateCardWithSenderRequestInjector(final CardTokenizationApi paymentClient,
                                                   final EventBus successCallback,
                                                   final JsonConverter requestFactory,
                                                   final ResponseChecker responseValidator,
                                                   SdkEventBus failureCallback) {
            this.paymentClient = paymentClient;
            this.successCallback = successCallback;
            this.requestFactory = requestFactory;
            this.responseValidator = responseValidator;
            this.failureCallback = failureCallback;
        }

        @Override
        public void injectMembers(Request service) {
            CreateCardWithSenderRequest request = (CreateCardWithSenderRequest) service;

            request.paymentClient = this.paymentClient;
            request.responseValidator = this.validator;
            request.requestFactory = this.requestFactory;
            request.successCallback = this.successCallback;
            request.failureCallback = this.failureCallback;
            request.responseValidator = this.responseValidator;
        }
    }
}
