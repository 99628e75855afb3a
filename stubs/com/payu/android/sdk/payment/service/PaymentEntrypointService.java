// Stand-in for the payment SDK's missing core: the request runner (PaymentEntrypointService), the
// REST stack to the payment provider and the session/OAuth services. See README, Stand-ins.
package com.payu.android.sdk.payment.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.payu.android.sdk.internal.AccessTokenManager;
import com.payu.android.sdk.internal.ActiveCheckVisitor;
import com.payu.android.sdk.internal.AndroidPayConfigurationData;
import com.payu.android.sdk.internal.Analytics;
import com.payu.android.sdk.internal.ApiResponse;
import com.payu.android.sdk.internal.Card;
import com.payu.android.sdk.internal.CardDependencies;
import com.payu.android.sdk.internal.CardIdSource;
import com.payu.android.sdk.internal.CardListLoader;
import com.payu.android.sdk.internal.CardRegistrationResult;
import com.payu.android.sdk.internal.CardServiceApi;
import com.payu.android.sdk.internal.CardTokenSource;
import com.payu.android.sdk.internal.CardTokenizationApi;
import com.payu.android.sdk.internal.CheckedException;
import com.payu.android.sdk.internal.DefaultClock;
import com.payu.android.sdk.internal.DetailedErrorEvent;
import com.payu.android.sdk.internal.EmailRequest;
import com.payu.android.sdk.internal.ErrorEventDispatcher;
import com.payu.android.sdk.internal.ErrorEventWrapper;
import com.payu.android.sdk.internal.ErrorMapper;
import com.payu.android.sdk.internal.EventBus;
import com.payu.android.sdk.internal.EventBus2;
import com.payu.android.sdk.internal.EventBusFactory;
import com.payu.android.sdk.internal.ExternalServiceFactory;
import com.payu.android.sdk.internal.FieldKeys;
import com.payu.android.sdk.internal.InMemoryUserStore;
import com.payu.android.sdk.internal.InactiveCheckVisitor;
import com.payu.android.sdk.internal.JsonConverter;
import com.payu.android.sdk.internal.MerchantTokenRequest;
import com.payu.android.sdk.internal.MethodPreferencesStore;
import com.payu.android.sdk.internal.MethodSelector;
import com.payu.android.sdk.internal.MockTokenProviderService;
import com.payu.android.sdk.internal.OAuthApi;
import com.payu.android.sdk.internal.OAuthResponse;
import com.payu.android.sdk.internal.OAuthTokenFactory;
import com.payu.android.sdk.internal.OrderApi;
import com.payu.android.sdk.internal.OrderListResponse;
import com.payu.android.sdk.internal.PasswordResetResponse;
import com.payu.android.sdk.internal.PaymentCache;
import com.payu.android.sdk.internal.PaymentIdRequest;
import com.payu.android.sdk.internal.PaymentMethod;
import com.payu.android.sdk.internal.PaymentMethodHolder;
import com.payu.android.sdk.internal.PaymentMethodSelector;
import com.payu.android.sdk.internal.PaymentMethodsResponse;
import com.payu.android.sdk.internal.PaymentStore;
import com.payu.android.sdk.internal.PreferencesProvider;
import com.payu.android.sdk.internal.RedirectHandler;
import com.payu.android.sdk.internal.RequestComponent;
import com.payu.android.sdk.internal.RequestException;
import com.payu.android.sdk.internal.RequestExecutor;
import com.payu.android.sdk.internal.RequestHandler;
import com.payu.android.sdk.internal.RequestRegistry;
import com.payu.android.sdk.internal.ResponseChecker;
import com.payu.android.sdk.internal.RestApi;
import com.payu.android.sdk.internal.RestApiProvider;
import com.payu.android.sdk.internal.SelectedMethodStore;
import com.payu.android.sdk.internal.ServiceHolder;
import com.payu.android.sdk.internal.Session;
import com.payu.android.sdk.internal.TokenPrefs;
import com.payu.android.sdk.internal.TokenProviderFactory;
import com.payu.android.sdk.internal.TokenRefresher;
import com.payu.android.sdk.internal.UserApi;
import com.payu.android.sdk.internal.configuration.ConfigurationDataProviderHolder;
import com.payu.android.sdk.internal.configuration.EnvironmentClassPathScanner;
import com.payu.android.sdk.internal.configuration.RestEnvironmentResolver;
import com.payu.android.sdk.internal.rest.environment.RestEnvironment;
import com.payu.android.sdk.internal.rest.model.CardAssignment;
import com.payu.android.sdk.internal.rest.model.user.UserIdentity;
import com.payu.android.sdk.internal.rest.request.Request;
import com.payu.android.sdk.payment.configuration.ConfigurationDataProvider;
import com.payu.android.sdk.payment.event.ErrorType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs the SDK's requests: RequestRegistry's handler for the request's class hands it its
 * collaborators, then it executes; a failure is reported on the SDK's bus as its error event.
 * Requests run after the caller's current main-thread message, as the real service's answers
 * come after the calling screen has resumed.
 *
 * <p>Behind the requests stands no payment provider: no network, no certificate pinning, no
 * merchant keys. The user has no saved payment method and a card cannot be registered (a network
 * error), so paying ends unpaid with the business error ERROR_PAYMENT_METHOD_IS_NOT_SELECTED. Only
 * a test's own call to {@link #setAnswersPaid(boolean)} changes that: the user then has one card
 * and paying with it ends paid.
 */
public class PaymentEntrypointService extends Service {
    public static final String EXTRA_REQUEST = "com.payu.android.sdk.EXTRA_REQUEST";

    private static volatile boolean answersPaid;
    private static Core core;

    /**
     * For tests only: makes the stand-in answer paid (true) or unpaid (false, the default).
     */
    public static void setAnswersPaid(boolean paid) {
        answersPaid = paid;
    }

    public static boolean answersPaid() {
        return answersPaid;
    }

    public static void send(Context context, final Request request) {
        final Context applicationContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                execute(applicationContext, request);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Request request = intent == null ? null : (Request) intent.getParcelableExtra(EXTRA_REQUEST);
        if (request != null) {
            execute(getApplicationContext(), request);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    static synchronized void execute(Context context, Request request) {
        if (core == null || core.context != context) {
            core = new Core(context);
        }
        RequestHandler handler = core.registry.requestHandlers.get(request.getClass());
        (handler != null ? handler : new RequestRegistry.NoOpRequestHandler()).handle(request);
        try {
            request.execute();
        } catch (ErrorEventWrapper e) {
            boolean networkError = e instanceof DetailedErrorEvent && ((DetailedErrorEvent) e).payload.isNetworkError();
            core.errorDispatcher.dispatchError(e, networkError ? ErrorType.NETWORK_ERROR : ErrorType.GENERIC_ERROR);
        } catch (RequestException e) {
            core.errorDispatcher.dispatchError(new ErrorEventWrapper(new com.payu.android.sdk.internal.GenericErrorEvent()), ErrorType.GENERIC_ERROR);
        }
    }

    /**
     * The SDK's collaborators, built once per process as the SDK's own wiring would.
     */
    static final class Core {
        final Context context;
        final RequestRegistry registry;
        final ErrorEventDispatcher errorDispatcher;

        Core(Context context) {
            this.context = context;
            SharedPreferences preferences = context.getSharedPreferences("payu_sdk_preferences", Context.MODE_PRIVATE);
            JsonConverter jsonConverter = new JsonConverter();
            EventBus2 eventBus2 = EventBusFactory.getEventBus();
            EventBus eventBus = new EventBus(eventBus2);
            ConfigurationDataProvider configuration = ConfigurationDataProviderHolder.getInstance(context);
            RestEnvironment environment = new RestEnvironmentResolver(new EnvironmentClassPathScanner(context.getApplicationInfo()))
                    .get(configuration.getEnvironment());
            StandInServices services = new StandInServices();
            InMemoryUserStore primaryStore = new InMemoryUserStore(InMemoryUserStore.State.SingletonHolder.getInstance());
            InMemoryUserStore secondaryStore = new InMemoryUserStore(new InMemoryUserStore.State());
            TokenRefresher refresher = new TokenRefresher(services, primaryStore, new OAuthTokenFactory(DefaultClock.getInstance()), new ErrorMapper());
            TokenProviderFactory tokenProviderFactory = new TokenProviderFactory(configuration, environment, new ExternalServiceFactory(),
                    new MockTokenProviderService(context));
            AccessTokenManager accessTokenManager = new AccessTokenManager(context, secondaryStore, new ServiceHolder(DefaultClock.getInstance()),
                    refresher, tokenProviderFactory);
            PaymentStore paymentStore = new PaymentStore();
            MethodSelector methodSelector = new MethodSelector(new MethodPreferencesStore(preferences, jsonConverter), paymentStore);
            SelectedMethodStore selectedMethodStore = new SelectedMethodStore(preferences, eventBus);
            PaymentMethodSelector paymentMethodSelector = new PaymentMethodSelector(selectedMethodStore, paymentStore,
                    new ActiveCheckVisitor(), methodSelector);
            CardIdSource cardIdSource = new CardIdSource(preferences, jsonConverter, eventBus);
            CardTokenSource cardTokenSource = new CardTokenSource(PreferencesProvider.INSTANCE.getPreferences(), eventBus);
            registry = new RequestRegistry(jsonConverter, eventBus2, new RedirectHandler(context.getPackageManager()), services,
                    primaryStore, secondaryStore, accessTokenManager, paymentStore, new PaymentCache(), cardTokenSource,
                    new ResponseChecker(), paymentMethodSelector, PaymentMethodHolder.SingletonHolder.getInstance(),
                    selectedMethodStore, cardIdSource, new CardDependencies(cardIdSource, methodSelector, new InactiveCheckVisitor()),
                    new CardListLoader(paymentMethodSelector, cardTokenSource, cardIdSource, methodSelector), new FieldKeys(),
                    new TokenPrefs(preferences), eventBus, environment);
            errorDispatcher = new ErrorEventDispatcher(eventBus, registry, new Analytics(), primaryStore);
        }
    }

    /**
     * The payment provider's services as the requests see them. Nothing here leaves the device.
     */
    static final class StandInServices implements RequestComponent, CardServiceApi, CardTokenizationApi, OAuthApi,
            RequestExecutor, RestApiProvider, UserApi, Session, OrderApi {

        private static CheckedException noNetwork(String call) {
            return CheckedException.networkError(call, new java.io.IOException("no payment provider is reachable"));
        }

        /**
         * Where the SDK fetches the user's saved payment methods from the provider, this stub
         * builds them locally: no methods at all, or one fixed card while the test flag is set,
         * with the pay-by-link and bank lists always empty.
         */
        private PaymentMethodsResponse methods() {
            List<Card> cards = new ArrayList<>();
            if (answersPaid) {
                cards.add(new Card("stand-in-card", "Card", "**** **** **** 0000", null));
            }
            return new PaymentMethodsResponse(cards, Collections.emptyList(), Collections.emptyList());
        }

        @Override
        public PaymentMethodsResponse getPaymentMethods() {
            return methods();
        }

        @Override
        public PaymentMethodsResponse getSelectedMethod() {
            return methods();
        }

        @Override
        public PaymentMethodsResponse fetchPaymentMethods() {
            return methods();
        }

        @Override
        public PaymentMethod assign(CardAssignment cardAssignment) throws CheckedException {
            // Unlike the provider's real card, token, user and order calls, each call from here
            // down that returns provider data fails at once with a network-error CheckedException,
            // with no attempt to connect.
            throw noNetwork("assign");
        }

        @Override
        public void delete(MerchantTokenRequest request) throws CheckedException {
            throw noNetwork("delete");
        }

        @Override
        public CardRegistrationResult tokenize(String json) throws CheckedException {
            throw noNetwork("tokenize");
        }

        @Override
        public OAuthResponse requestToken(String grantType, String merchantToken, String username, String password) throws CheckedException {
            throw noNetwork("token");
        }

        @Override
        public OAuthResponse requestRefreshGrant(String grantType, String merchantToken, String refreshToken) throws CheckedException {
            throw noNetwork("token");
        }

        @Override
        public void execute(PaymentIdRequest request) {
            // Cancelling a payment that the provider never saw leaves nothing to do.
        }

        @Override
        public RestApi forHost(String host) {
            return new RestApi() {
                @Override
                public ApiResponse post(String path, String json) throws CheckedException {
                    throw noNetwork(path);
                }
            };
        }

        @Override
        public UserIdentity getUserIdentity() throws CheckedException {
            throw noNetwork("identity");
        }

        @Override
        public PasswordResetResponse resetPassword(EmailRequest request) throws CheckedException {
            throw noNetwork("password");
        }

        @Override
        public AndroidPayConfigurationData getAndroidPayConfigurationData() throws CheckedException {
            throw noNetwork("androidpay");
        }

        @Override
        public void refresh() {
        }

        @Override
        public OrderListResponse getOrderDetails(String orderId) throws CheckedException {
            throw noNetwork("orders");
        }

        @Override
        public CardServiceApi cardServiceApi() {
            return this;
        }

        @Override
        public CardTokenizationApi cardTokenizationApi() {
            return this;
        }

        @Override
        public OAuthApi oAuthApi() {
            return this;
        }

        @Override
        public RequestExecutor requestExecutor() {
            return this;
        }

        @Override
        public RestApiProvider restApiProvider() {
            return this;
        }

        @Override
        public UserApi userApi() {
            return this;
        }

        @Override
        public Session session() {
            return this;
        }

        @Override
        public OrderApi orderApi() {
            return this;
        }
    }
}
