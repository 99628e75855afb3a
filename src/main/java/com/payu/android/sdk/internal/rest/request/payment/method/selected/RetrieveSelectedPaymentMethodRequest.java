/*
 * Fetches the payment methods, picks the selected one, stores its description in the holder and
 * then posts two result events on the event bus. The dependencies are public fields that the
 * nested Injector's injectMembers sets, so it must run before execute. Parceling writes no data,
 * so a recreated request starts with every dependency null and must be injected again. A
 * CheckedException from the fetch or the mapping is rethrown as a DetailedErrorEvent wrapping a
 * SelectedPaymentMethodErrorEvent, and in that case neither result event is posted.
 */
package com.payu.android.sdk.internal.rest.request.payment.method.selected;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.Mapper;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.CardListApi;
import com.payu.android.sdk.internal.CardServiceApi;
import com.payu.android.sdk.internal.PaymentCache;
import com.payu.android.sdk.internal.PaymentMethodHolder;
import com.payu.android.sdk.internal.PaymentMethodsResponse;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.SchemaKeys;
import com.payu.android.sdk.internal.Token;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.internal.Optional;
import com.payu.android.sdk.internal.Preconditions2;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.payment.event.SelectedPaymentMethodErrorEvent;
import com.payu.android.sdk.payment.event.SelectedPaymentMethodInternalResultEvent;
import com.payu.android.sdk.payment.event.SelectedPaymentMethodResultEvent;
import com.payu.android.sdk.payment.model.PaymentMethodDescription;
import com.payu.android.sdk.payment.model.PaymentMethodViewModel;

public class RetrieveSelectedPaymentMethodRequest implements Request {

    /**
     * Holds the keys used to read the name, value and type out of the selected token when the view
     * model is built.
     */
    public SchemaKeys mSchemaKeys;

    /**
     * Receives the description of the selected method each time one is found.
     */
    public PaymentMethodHolder mSelectedPaymentOptionCache;

    public CardServiceApi mRequestFactory;

    public CardListApi mResponseToModelMapper;

    public EventBus2 mEventBus;

    /**
     * Passed to Token.accept to turn a token into a PaymentMethodDescription, and used again to
     * build the public result event.
     */
    public PaymentCache mUser;

    @Override
    public final void execute() throws RequestException {
        try {
            // If this call throws a CheckedException, nothing below runs: the cache is untouched
            // and no event is posted.
            PaymentMethodsResponse paymentMethodsSchema = mRequestFactory.getPaymentMethods();
            // Returns an Optional that is absent when the response has no selected method.
            Optional<Token> paymentMethod = mResponseToModelMapper
                    .findSelected(paymentMethodsSchema);
            // The mapper runs only when a token is present, so an absent token gives an absent
            // description.
            Optional<PaymentMethodDescription> description =
                    paymentMethod.transform(
                            new Mapper<Token, PaymentMethodDescription>() {
                                @Override
                                public PaymentMethodDescription apply(Token token) {
                                    return token.accept(mUser);
                                }
                            }
                    );

            // With no selected token the holder keeps whatever description it had before.
            if (paymentMethod.isPresent()) {
                mSelectedPaymentOptionCache.setDescription(paymentMethod.get().accept(mUser));
            }

            // Stays null unless both the token and its description are present, so the internal
            // event may carry null.
            PaymentMethodViewModel viewModel = null;
            if (paymentMethod.isPresent() && description.isPresent()) {
                viewModel = extractLogoWhenPresent(paymentMethod.get(), description.get());
            }
            // The internal event is posted first, then the public event, which gets the raw
            // optional token rather than the view model.
            mEventBus.post(new SelectedPaymentMethodInternalResultEvent(viewModel));
            mEventBus.post(SelectedPaymentMethodResultEvent.create(mUser, paymentMethod));
        } catch (CheckedException e) {
            // Keeps the original exception and attaches the error event that should be reported
            // for this request.
            throw new DetailedErrorEvent(e, new SelectedPaymentMethodErrorEvent());
        }
    }

    /**
     * Reads the name, value and type from the token with the schema keys and takes the image URI
     * from the description. The type result is unboxed with intValue.
     */
    private PaymentMethodViewModel extractLogoWhenPresent(Token token, PaymentMethodDescription description) {
        Preconditions2.checkNotNull(token, "paymentMethodDescription cannot be null");
        return new PaymentMethodViewModel(token.accept(mSchemaKeys.nameKey), token.accept(mSchemaKeys.valueKey),
                description.getImageUri(), token.accept(mSchemaKeys.typeKey).intValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so the CREATOR below can only build an empty instance.
     */
    public void writeToParcel(Parcel dest, int flags) {

    }

    public static final Parcelable.Creator<RetrieveSelectedPaymentMethodRequest> CREATOR = new Parcelable.Creator<RetrieveSelectedPaymentMethodRequest>() {
        @Override
        public RetrieveSelectedPaymentMethodRequest createFromParcel(Parcel source) {
            return new RetrieveSelectedPaymentMethodRequest();
        }

        @Override
        public RetrieveSelectedPaymentMethodRequest[] newArray(int size) {
            return new RetrieveSelectedPaymentMethodRequest[size];
        }
    };

    /**
     * Hands the dependencies over to a request instance.
     */
    public static final class Injector implements MembersInjector<RetrieveSelectedPaymentMethodRequest> {
        public CardListApi mResponseToModelMapper;
        public CardServiceApi mRequestFactory;
        public PaymentMethodHolder mSelectedPaymentOptionCache;
        public SchemaKeys mSchemaKeys;
        public EventBus2 mEventBus;
        public PaymentCache mUser;

        /**
         * The PaymentCache argument is stored as mUser and copied into each request under that
         * name.
         */
        public Injector(EventBus2 eventBus, PaymentCache paymentMethod, PaymentMethodHolder selectedPaymentOptionCache,
                        CardListApi responseToModelMapper, CardServiceApi requestFactory, SchemaKeys schemaKeys) {
            mEventBus = eventBus;
            mUser = paymentMethod;
            mSelectedPaymentOptionCache = selectedPaymentOptionCache;
            mResponseToModelMapper = responseToModelMapper;
            mRequestFactory = requestFactory;
            mSchemaKeys = schemaKeys;
        }

        @Override
        public final void injectMembers(Request request) {
            RetrieveSelectedPaymentMethodRequest r = (RetrieveSelectedPaymentMethodRequest) request;
            r.mEventBus = mEventBus;
            r.mUser = mUser;
            r.mSelectedPaymentOptionCache = mSelectedPaymentOptionCache;
            r.mResponseToModelMapper = mResponseToModelMapper;
            r.mRequestFactory = mRequestFactory;
            r.mSchemaKeys = mSchemaKeys;
        }
    }
}
