/*
 * Provides SettlementsRemoteDataSource objects, each wrapping the SettlementsApi returned by the
 * injected provider.
 */
package pl.dormevia.settlements.data.source;

import pl.dormevia.settlements.data.source.remote.SettlementsApi;

import javax.inject.Provider;

public final class SettlementsRemoteDataSource_Factory implements Provider {
    public final Provider<SettlementsApi> settlementsApiProvider;

    public SettlementsRemoteDataSource_Factory(Provider<SettlementsApi> settlementsApiProvider) {
        this.settlementsApiProvider = settlementsApiProvider;
    }

    @Override
    public SettlementsRemoteDataSource get() {
        // Each call does one provider lookup and builds one new data source. Repeated calls never
        // return the same object from this factory.
        return newInstance(settlementsApiProvider.get());
    }

    public static SettlementsRemoteDataSource_Factory create(
            Provider<SettlementsApi> settlementsApiProvider) {
        return new SettlementsRemoteDataSource_Factory(settlementsApiProvider);
    }

    /**
     * Static construction for callers that already hold the API.
     */
    public static SettlementsRemoteDataSource newInstance(SettlementsApi settlementsApi) {
        return new SettlementsRemoteDataSource(settlementsApi);
    }
}
