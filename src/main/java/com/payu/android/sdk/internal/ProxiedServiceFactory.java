/*
 * ServiceFactory that returns the injected API implementations after passing each through
 * ServiceProxy.wrap with its interface class. Each service therefore comes back wrapped by the
 * proxy it is routed to. The proxies and services are fixed in the constructor, and every getter
 * call performs a new wrap.
 */
package com.payu.android.sdk.internal;

public final class ProxiedServiceFactory implements ServiceFactory {

    /**
     * Wraps CardTokenizationApi, RestApi, CardServiceApi, BalanceApi and HistoryApi.
     */
    public final ServiceProxy primaryLocator;
    /**
     * Wraps OAuthApi and CardsApi.
     */
    public final ServiceProxy secondaryLocator;
    public final ServiceProxy tertiaryLocator;
    /**
     * The field names do not match the types. tokenService holds the CardServiceApi,
     * paymentService the CardTokenizationApi and configService the OAuthApi. The getters pick them
     * by type.
     */
    public CardServiceApi tokenService;
    public CardTokenizationApi paymentService;
    public OAuthApi configService;
    public BalanceApi balanceService;
    public RestApi orderService;
    public HistoryApi historyService;
    public CardsApi cardService;

    public ProxiedServiceFactory(final ServiceProxy primaryProxyPool,
                                 final ServiceProxy secondaryProxyPool,
                                 final ServiceProxy tertiaryProxyPool,
                                 final CardServiceApi tokenService,
                                 final CardTokenizationApi paymentService,
                                 final OAuthApi configService,
                                 final BalanceApi balanceService,
                                 final RestApi orderService,
                                 final HistoryApi historyService,
                                 final CardsApi cardService) {
        this.primaryLocator = primaryProxyPool;
        this.secondaryLocator = secondaryProxyPool;
        this.tertiaryLocator = tertiaryProxyPool;
        this.tokenService = tokenService;
        this.paymentService = paymentService;
        this.configService = configService;
        this.balanceService = balanceService;
        this.orderService = orderService;
        this.historyService = historyService;
        this.cardService = cardService;
    }

    @Override
    public final CardTokenizationApi getPaymentService() {
        return primaryLocator.wrap(CardTokenizationApi.class, paymentService);
    }

    @Override
    public final RestApiProvider createOrderService() {
        // Unlike the other getters, this returns a RestApiProvider around the wrapped RestApi
        // rather than the API itself, so it fits the same ServiceFactory contract as
        // RestServiceFactory.
        return new ConstantRestApiProvider(primaryLocator.wrap(RestApi.class, orderService));
    }

    @Override
    public final OAuthApi getConfigService() {
        return secondaryLocator.wrap(OAuthApi.class, configService);
    }

    @Override
    public final CardServiceApi getTokenService() {
        return primaryLocator.wrap(CardServiceApi.class, tokenService);
    }

    @Override
    public final BalanceApi getBalanceService() {
        return primaryLocator.wrap(BalanceApi.class, balanceService);
    }

    @Override
    public final HistoryApi getHistoryService() {
        return primaryLocator.wrap(HistoryApi.class, historyService);
    }

    @Override
    public final CardsApi getCardService() {
        return secondaryLocator.wrap(CardsApi.class, cardService);
    }

    @Override
    public final Session getDiscountService() {
        return null;
    }
}
