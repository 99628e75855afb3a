/*
 * Registers a card for the current user in one call to execute. It takes the user's email and
 * merchant POS id from the identity provider and tokenizes the card data under that POS id. On
 * success it assigns the one-time token to the account, marks the returned method as selected and
 * posts a saved event; an unsuccessful result posts an error event instead. Only the model travels
 * through a Parcel, so a CreateCardRequestInjector must fill every collaborator field before
 * execute runs.
 */
package com.payu.android.sdk.internal.rest.request.payment.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.CardListEntry;
import com.payu.android.sdk.internal.CardSavedEvent;
import com.payu.android.sdk.internal.CardServiceApi;
import com.payu.android.sdk.internal.CardTokenSource;
import com.payu.android.sdk.internal.CardTokenizationApi;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.Envelope;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.IdentityProvider;
import com.payu.android.sdk.internal.JsonConverter;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.ObjectUtils;
import com.payu.android.sdk.internal.PaymentErrorEvent;
import com.payu.android.sdk.internal.PaymentMethod;
import com.payu.android.sdk.internal.PaymentStore;
import com.google.common.base.Preconditions;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.ResponseChecker;
import com.payu.android.sdk.internal.SdkEventBus;
import com.payu.android.sdk.internal.SelectedMethodStore;
import com.payu.android.sdk.internal.CardRegistrationResult;
import com.payu.android.sdk.internal.TokenCreateRequest;
import com.payu.android.sdk.internal.rest.model.CardAssignment;
import com.payu.android.sdk.internal.rest.model.user.UserIdentity;
import com.payu.android.sdk.internal.rest.request.Request;

public class CreateCardRequest implements Request, Parcelable {

    public static final String TAG = CreateCardRequest.class.getSimpleName();

    /**
     * Card input supplied by the caller; execute overwrites its userId, and it is the only state
     * written to a Parcel or used by equals and hashCode.
     */
    private CreateCardRequestModel model;

    /**
     * Success events go to this EventBus, while failure events go to the separate SdkEventBus
     * below.
     */
    private EventBus successCallback;
    private SdkEventBus failureCallback;

    private CardTokenizationApi paymentClient;
    private CardServiceApi cardAssignmentClient;

    private JsonConverter requestFactory;

    private IdentityProvider identityProvider;

    private SelectedMethodStore cardSaver;

    /**
     * Its preferences and jsonConverter fields are used directly to keep an unremembered card on
     * the device.
     */
    private CardTokenSource localCardStore;

    private ResponseChecker responseValidator;

    private PaymentStore cardMapper;

    /**
     * A null model fails fast here; every collaborator field stays null until the injector runs.
     */
    public CreateCardRequest(CreateCardRequestModel model) {
        Preconditions.checkNotNull(model);

        this.model = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the model is written, so a request rebuilt from a Parcel needs injection again
        // before execute.
        dest.writeParcelable(this.model, flags);
    }

    public CreateCardRequest(Parcel in) {
        // Reads back the single parcelable written by writeToParcel, using the model's class
        // loader.
        this.model = in.readParcelable(CreateCardRequestModel.class.getClassLoader());
    }

    public static final Creator<CreateCardRequest> CREATOR = new Creator<CreateCardRequest>() {
        public CreateCardRequest createFromParcel(Parcel source) {
            return new CreateCardRequest(source);
        }

        public CreateCardRequest[] newArray(int size) {
            return new CreateCardRequest[size];
        }
    };

    @Override
    public void execute() throws RequestException {
        try {
            // The identity supplies two values: the email becomes the model's userId and the
            // merchant POS id becomes the sender, both before the request data is built.
            UserIdentity user = identityProvider.getIdentity();
            model.userId = user.email;
            String sdkKey = user.merchantPosId;

            // toRequestData is called after userId is set, so the token payload carries the
            // current user's email.
            Envelope tokenCreateRequest = new TokenCreateRequest(model.toRequestData());
            tokenCreateRequest.sender = sdkKey;
            // The envelope is serialized to JSON and sent to the tokenization API, and the result
            // is judged by the static ResponseChecker.isSuccessful.
            CardRegistrationResult tokenizationResult = paymentClient.tokenize(requestFactory.toJson(tokenCreateRequest));

            if (ResponseChecker.isSuccessful(tokenizationResult)) {
                String oneTimeCardToken = tokenizationResult.getOneTimeCardToken();
                CardAssignment.Builder assignmentBuilder = new CardAssignment.Builder();
                assignmentBuilder.cardName = model.cardAssignmentId;
                assignmentBuilder.oneTimeCardToken = oneTimeCardToken;
                // The remember flag doubles as the assignment's selected flag.
                assignmentBuilder.selected = model.remember;
                PaymentMethod paymentMethod = cardAssignmentClient.assign(new CardAssignment(assignmentBuilder));

                // Cards that are not remembered are stored in the local preferences
                if (!model.remember) {
                    CardListEntry localCard = new CardListEntry(paymentMethod, model.remember);
                    // The entry is stored as JSON under the key "extra_local_cards", and each
                    // write replaces the value that key held before.
                    localCardStore.preferences.edit().putString("extra_local_cards", localCardStore.jsonConverter.toJson(localCard)).commit();
                }

                // The new method becomes the selected one whether or not it was remembered, using
                // the id that PaymentStore.toMethodId derives.
                cardSaver.setSelectedMethod(PaymentStore.toMethodId(paymentMethod.getId()));

                // The event carries a value that Factory.fromBoolean derives from the remember
                // flag.
                successCallback.post(new CardSavedEvent(CardSavedEvent.Factory.fromBoolean(model.remember)));
            } else {
                // When tokenization is not successful, nothing is assigned, stored or selected,
                // and no exception is thrown.
                failureCallback.post(new PaymentErrorEvent());
            }
        } catch (CheckedException exception) {
            // Any CheckedException raised in the try block is rethrown as a DetailedErrorEvent
            // carrying the same PaymentErrorEvent that the unsuccessful path posts.
            throw new DetailedErrorEvent(exception, new PaymentErrorEvent());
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
        CreateCardRequest that = (CreateCardRequest) o;
        // Equality rests on the model alone, so two requests for the same card data are equal
        // whatever collaborators they hold.
        return ObjectUtils.equal(model, that.model);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(model);
    }

    /**
     * Holds the shared collaborators and copies them into each request; injectMembers casts its
     * argument, so passing any other Request type throws ClassCastException.
     */
    public static final class CreateCardRequestInjector implements MembersInjector<CreateCardRequest> {

        private CardTokenizationApi paymentClient;
        private CardServiceApi cardAssignmentClient;
        private IdentityProvider identityProvider;
        private EventBus successCallback;
        private SdkEventBus failureCallback;
        private JsonConverter requestFactory;
        private ResponseChecker validator = new ResponseChecker();
        private ResponseChecker responseValidator;
        private CardTokenSource localCardStore;
        private SelectedMethodStore cardSaver;
        private PaymentStore cardMapper;

        public CreateCardRequestInjector(CardTokenizationApi paymentClient,
                                         CardServiceApi cardAssignmentClient,
                                         IdentityProvider identityProvider,
                                         EventBus successCallback,
                                         CardTokenSource localCardStore,
                                         SelectedMethodStore cardSaver,
                                         PaymentStore cardMapper,
                                         JsonConverter requestFactory,
                                         ResponseChecker responseValidator,
                                         SdkEventBus failureCallback) {
            this.paymentClient = paymentClient;
            this.cardAssignmentClient = cardAssignmentClient;
            this.identityProvider = identityProvider;
            this.cardSaver = cardSaver;
            this.cardMapper = cardMapper;
            this.successCallback = successCallback;
            this.requestFactory = requestFactory;
            this.localCardStore = localCardStore;
            this.responseValidator = responseValidator;
            this.failureCallback = failureCallback;
        }

        @Override
        public void injectMembers(Request service) {
            CreateCardRequest request = (CreateCardRequest) service;

            request.paymentClient = this.paymentClient;
            request.cardAssignmentClient = this.cardAssignmentClient;
            request.identityProvider = this.identityProvider;

            request.responseValidator = this.validator;
            request.requestFactory = this.requestFactory;

            request.successCallback = this.successCallback;
            request.failureCallback = this.failureCallback;

            request.responseValidator = this.responseValidator;
            request.cardSaver = this.cardSaver;

            request.cardMapper = this.cardMapper;
            request.localCardStore = this.localCardStore;
        }
    }
}
