/*
 * Loads the user's payment methods in one fetch and posts three views of them. The first is the
 * tokens accepted by TokenPredicate, the second is the Pbl entries accepted by PblPredicate, and
 * both predicates use the same list of known card ids. The third is the full token list mapped
 * through resultMerger. The request carries no data, so parcelling writes nothing and CREATOR
 * builds a fresh instance; the injector supplies the client, the bus and the mapper.
 */
package com.payu.android.sdk.internal.rest.request.payment.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.payu.android.sdk.internal.CardDependencies;
import com.payu.android.sdk.internal.CardServiceApi;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.FluentList;
import com.payu.android.sdk.internal.ItemList;
import com.payu.android.sdk.internal.MembersInjector;
import com.payu.android.sdk.internal.Pbl;
import com.payu.android.sdk.internal.PaymentMethodsErrorEvent;
import com.payu.android.sdk.internal.PaymentMethodsLoadedEvent;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.Token;
import com.payu.android.sdk.internal.rest.request.Request;

import java.util.List;

public class RetrievePaymentMethodsRequest implements Request, Parcelable {

    /**
     * Takes no arguments because the request has no input of its own.
     */
    public RetrievePaymentMethodsRequest() {
    }

    private EventBus successCallback;
    private CardServiceApi client;

    private CardDependencies paymentMethodsMapper;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public void execute() throws RequestException {
        try {
            // A single fetch supplies the token list that all three views below are built from.
            List<Token> tokens = client.fetchPaymentMethods().getAllMethods();
            // The ids come from cardIdSource and are passed to both predicates, so both filters
            // see the same id list.
            List<String> methodIds = paymentMethodsMapper.cardIdSource.getIds();
            ItemList filteredMethods = FluentList.from(tokens)
                    .filter(new CardDependencies.TokenPredicate(paymentMethodsMapper, methodIds))
                    .toList();
            // filter(Pbl.class) narrows the list to Pbl instances before the Pbl predicate runs on
            // them.
            ItemList filteredPbls = FluentList.from(tokens)
                    .filter(Pbl.class)
                    .filter(new CardDependencies.PblPredicate(paymentMethodsMapper, methodIds))
                    .toList();
            // The mapping works on the full, unfiltered token list.
            List<Token> mappedMethods = paymentMethodsMapper.resultMerger.map(tokens);
            // Only success is posted; there is no failure bus, so errors reach callers only
            // through the thrown exception.
            successCallback.post(new PaymentMethodsLoadedEvent(filteredMethods, filteredPbls, mappedMethods));
        } catch (CheckedException e) {
            // A CheckedException from the fetch or the mapping is rethrown as a DetailedErrorEvent
            // that carries a PaymentMethodsErrorEvent.
            throw new DetailedErrorEvent(e, new PaymentMethodsErrorEvent());
        }
    }

    public static final Creator<RetrievePaymentMethodsRequest> CREATOR = new Creator<RetrievePaymentMethodsRequest>() {
        @Override
        public RetrievePaymentMethodsRequest createFromParcel(Parcel in) {
            // Reads nothing from the Parcel, which matches the empty writeToParcel.
            return new RetrievePaymentMethodsRequest();
        }

        @Override
        public RetrievePaymentMethodsRequest[] newArray(int size) {
            return new RetrievePaymentMethodsRequest[size];
        }
    };

    /**
     * Copies the client, the bus and the mapper into a request; injectMembers throws
     * ClassCastException for any other Request type.
     */
    public static final class RetrievePaymentMethodsRequestInjector implements MembersInjector<RetrievePaymentMethodsRequest> {

        private EventBus successCallback;
        private CardServiceApi client;
        private CardDependencies paymentMethodsMapper;

        public RetrievePaymentMethodsRequestInjector(final CardServiceApi client, final EventBus successCallback, CardDependencies paymentMethodsMapper) {
            this.successCallback = successCallback;
            this.client = client;
            this.paymentMethodsMapper = paymentMethodsMapper;
        }

        @Override
        public void injectMembers(Request service) {
            RetrievePaymentMethodsRequest request = (RetrievePaymentMethodsRequest) service;

            request.successCallback = this.successCallback;
            request.client = this.client;
            request.paymentMethodsMapper = this.paymentMethodsMapper;
        }
    }
}
