/*
 * Builds one handler per request class and keeps them in a map keyed by that class, so a request
 * can be routed by its runtime type. The constructor gets each API client once from the
 * RequestComponent and creates the converters and helpers it needs. It then wires these, together
 * with the stores passed in and the two event buses, into each handler. Several handlers receive
 * the same store and cache instances.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.androidpay.request.AndroidPayConfigurationRequest;
import com.payu.android.sdk.androidpay.request.AndroidPayPaymentRequest;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.internal.rest.request.oauth.OAuthLoginRequest;
import com.payu.android.sdk.internal.rest.request.order.OrderDetailsRequest;
import com.payu.android.sdk.internal.rest.request.payment.CancelPaymentRequest;
import com.payu.android.sdk.internal.rest.request.payment.CvvRequest;
import com.payu.android.sdk.internal.rest.request.payment.PaymentRequest;
import com.payu.android.sdk.internal.rest.request.payment.method.CreateCardRequest;
import com.payu.android.sdk.internal.rest.request.payment.method.CreateCardWithSenderRequest;
import com.payu.android.sdk.internal.rest.request.payment.method.DeletePaymentMethodRequest;
import com.payu.android.sdk.internal.rest.request.payment.method.RetrievePaymentMethodsRequest;
import com.payu.android.sdk.internal.rest.request.payment.method.selected.RetrieveSelectedPaymentMethodRequest;
import com.payu.android.sdk.internal.rest.request.user.LogoutRequest;
import com.payu.android.sdk.internal.rest.request.user.PasswordResetRequest;
import com.payu.android.sdk.internal.rest.request.user.UserIdentityRequest;

import java.util.HashMap;
import java.util.Map;

public final class RequestRegistry {
    /**
     * Keys are raw Class objects. register uses put, so registering the same class twice keeps
     * only the later handler. A class that was never registered has no entry, and a lookup for it
     * returns null.
     */
    public Map<Class, RequestHandler> requestHandlers;

    public RequestRegistry(
            JsonConverter jsonConverter,
            EventBus2 eventBus2,
            RedirectHandler redirectHandler,
            RequestComponent component,
            ResultStore primaryTokenStore,
            ResultStore secondaryTokenStore,
            AccessTokenManager accessTokenManager,
            PaymentStore paymentStore,
            PaymentCache paymentCache,
            CardTokenSource cardTokenSource,
            ResponseChecker responseChecker,
            PaymentMethodSelector paymentMethodSelector,
            PaymentMethodHolder paymentMethodHolder,
            SelectedMethodStore selectedMethodStore,
            CardIdSource cardIdSource,
            CardDependencies cardDependencies,
            CardListApi cardListApi,
            FieldKeys fieldKeys,
            TokenPrefs tokenPrefs,
            EventBus eventBus,
            RestEnvironment environment) {

        this.requestHandlers = new HashMap<>();

        // These converters are created once here. The order converter wraps the currency and
        // order-status converters and is used only by the order details handler.
        CurrencyConverter currencyConverter = new CurrencyConverter();
        OpenPayuOrderConverter openPayuOrderConverter = new OpenPayuOrderConverter(currencyConverter, new OrderStatusConverter());
        RequestStatusConverter requestStatusConverter = new RequestStatusConverter();

        CardServiceApi cardServiceApi;
        OrderApi orderApi;
        CardTokenizationApi cardTokenizationApi;
        OAuthApi oAuthApi;
        RequestExecutor requestExecutor;
        RestApiProvider restApiProvider;
        UserApi userApi;
        Session session;

        // Each component accessor is called once and its result kept in a local, so every handler
        // given a particular API here gets the same reference.
        cardServiceApi = component.cardServiceApi();
        cardTokenizationApi = component.cardTokenizationApi();
        oAuthApi = component.oAuthApi();
        requestExecutor = component.requestExecutor();
        restApiProvider = component.restApiProvider();
        userApi = component.userApi();
        session = component.session();
        orderApi = component.orderApi();

        // The selected-method injector takes its holder from PaymentMethodHolder.Factory.create.
        // The paymentMethodHolder argument goes only to the payment request processor.
        RetrieveSelectedPaymentMethodRequest.Injector selectedMethodInjector = new RetrieveSelectedPaymentMethodRequest.Injector(eventBus2, paymentCache, PaymentMethodHolder.Factory.create(), cardListApi, cardServiceApi, fieldKeys);
        register(RetrievePaymentMethodsRequest.class, new RetrievePaymentMethodsRequest.RetrievePaymentMethodsRequestInjector(cardServiceApi, eventBus2, cardDependencies));
        register(RetrieveSelectedPaymentMethodRequest.class, selectedMethodInjector);
        // Card creation receives both event buses and the selectedMethodStore, which is the same
        // instance the logout handler receives.
        register(CreateCardRequest.class, new CreateCardRequest.CreateCardRequestInjector(cardTokenizationApi, cardServiceApi, userApi, eventBus2, cardTokenSource, selectedMethodStore, paymentStore, jsonConverter, responseChecker, eventBus));
        register(CreateCardWithSenderRequest.class, new CreateCardWithSenderRequest.CreateCardWithSenderRequestInjector(cardTokenizationApi, eventBus2, jsonConverter, responseChecker, eventBus));
        // OAuth login gets both token stores and the access token manager; its token factory reads
        // the time from DefaultClock.getInstance.
        register(OAuthLoginRequest.class, new OAuthLoginRequest.RequestInjector(oAuthApi, new ErrorMapper(), primaryTokenStore, secondaryTokenStore, new OAuthTokenFactory(DefaultClock.getInstance()), accessTokenManager, eventBus2, eventBus));
        EasyPayReplacer easyPayReplacer = new EasyPayReplacer(new EasyPayReplacementRules());
        // The processor is built before its factory is registered. It combines the request
        // executor, the caller's payment method holder, a redirect-based fragment controller
        // factory, the shared payment cache and an authorization handler built on the EasyPay
        // replacer.
        PaymentRequestProcessor paymentRequestProcessor = new PaymentRequestProcessor(requestExecutor, paymentMethodHolder, new FragmentControllerFactory(redirectHandler), paymentCache, new CompositeAuthorizationHandler(easyPayReplacer), new ReauthorizationHandler(), new Requester(new RequestCallback()), eventBus);
        register(PaymentRequest.class, new PaymentRequest.PaymentRequestFactory(eventBus, cardListApi, cardServiceApi, paymentRequestProcessor));
        register(CvvRequest.class, new CvvRequest.CvvRequestFactory(restApiProvider, eventBus, eventBus2));
        register(UserIdentityRequest.class, new UserIdentityRequest.Injector(userApi, eventBus2));
        register(CancelPaymentRequest.class, new CancelPaymentRequest.CancelPaymentRequestFactory(requestExecutor));
        register(PasswordResetRequest.class, new PasswordResetRequest.Injector(userApi, eventBus2));
        // Logout receives the same primary and secondary token store instances that OAuth login
        // gets, along with the card id source, the selected-method store and the token prefs.
        LogoutRequest.Injector logoutInjector = new LogoutRequest.Injector(primaryTokenStore, secondaryTokenStore, cardIdSource, selectedMethodStore, tokenPrefs);
        register(LogoutRequest.class, logoutInjector);
        register(DeletePaymentMethodRequest.class, new DeletePaymentMethodRequest.DeletePaymentMethodRequestInjector(cardServiceApi, paymentMethodSelector, eventBus2, eventBus));
        register(AndroidPayPaymentRequest.class, new AndroidPayPaymentRequest.AndroidPayPaymentRequestMembersInjector(session, eventBus2, new PaymentCallback()));
        register(AndroidPayConfigurationRequest.class, new AndroidPayConfigurationRequest.AndroidPayConfigurationRequestMembersInjector(session, eventBus2, new AndroidPayConfigurationConverter(environment)));
        register(OrderDetailsRequest.class, new OrderDetailsRequest.OrderDetailsRequestFactory(orderApi, openPayuOrderConverter, requestStatusConverter, eventBus2));
    }

    /**
     * Private, so only this constructor adds handlers, although the map itself can still be
     * reached through the public field.
     */
    private void register(Class clazz, RequestHandler requestHandler) {
        requestHandlers.put(clazz, requestHandler);
    }

    /**
     * A handler that accepts any request and does nothing with it; this constructor does not
     * register it.
     */
    public static final class NoOpRequestHandler implements RequestHandler {
        @Override
        public void handle(Request request) {

        }
    }
}
