/*
 * ServiceFactory that obtains each API by passing its interface class to one of the RestClient
 * instances. servicesProvider serves CardServiceApi, BalanceApi and HistoryApi. paymentProvider
 * serves CardTokenizationApi, configProvider serves OAuthApi, and cardsProvider serves both
 * CardsApi and Session. Every getter calls create again rather than caching the result.
 */
package com.payu.android.sdk.internal;

public final class RestServiceFactory implements ServiceFactory {

    public final RestClient servicesProvider;
    public final RestClient paymentProvider;
    public final RestClient configProvider;
    public final RestClient reservedProvider;
    public final RestClient cardsProvider;
    public final ValueProvider<RestSettings> sessionLazy;

    public RestServiceFactory(final RestClient servicesProvider,
                              final RestClient paymentProvider,
                              final RestClient configProvider,
                              final RestClient reservedProvider,
                              final RestClient cardsProvider,
                              final ValueProvider<RestSettings> sessionLazy) {
        this.servicesProvider = servicesProvider;
        this.paymentProvider = paymentProvider;
        this.configProvider = configProvider;
        this.reservedProvider = reservedProvider;
        this.cardsProvider = cardsProvider;
        this.sessionLazy = sessionLazy;
    }

    @Override
    public final CardTokenizationApi getPaymentService() {
        return this.paymentProvider.create(CardTokenizationApi.class);
    }

    /**
     * Calls sessionLazy.get on each invocation and builds a new BuilderRestApiProvider from the
     * settings it returns. The settings are not read once in the constructor.
     */
    @Override
    public final RestApiProvider createOrderService() {
        return new BuilderRestApiProvider(this.sessionLazy.get());
    }

    @Override
    public final OAuthApi getConfigService() {
        return this.configProvider.create(OAuthApi.class);
    }

    @Override
    public final CardServiceApi getTokenService() {
        return this.servicesProvider.create(CardServiceApi.class);
    }

    @Override
    public final BalanceApi getBalanceService() {
        return this.servicesProvider.create(BalanceApi.class);
    }

    @Override
    public final HistoryApi getHistoryService() {
        return this.servicesProvider.create(HistoryApi.class);
    }

    @Override
    public final CardsApi getCardService() {
        return this.cardsProvider.create(CardsApi.class);
    }

    @Override
    public final Session getDiscountService() {
        return this.cardsProvider.create(Session.class);
    }

}
