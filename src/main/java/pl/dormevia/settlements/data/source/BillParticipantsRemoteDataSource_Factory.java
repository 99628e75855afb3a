/*
 * Builds BillParticipantsRemoteDataSource objects around a SettlementsApi supplied by a provider.
 */
package pl.dormevia.settlements.data.source;

import pl.dormevia.settlements.data.source.remote.SettlementsApi;

import javax.inject.Provider;

public final class BillParticipantsRemoteDataSource_Factory implements Provider {
    /**
     * Stored unresolved; the API is only requested when get() runs.
     */
    public final Provider<SettlementsApi> settlementsApiProvider;

    public BillParticipantsRemoteDataSource_Factory(Provider<SettlementsApi> settlementsApiProvider) {
        this.settlementsApiProvider = settlementsApiProvider;
    }

    @Override
    public BillParticipantsRemoteDataSource get() {
        // Asks the provider for the API on every call and wraps it in a new data source. Whether
        // all sources share one API object depends on that provider.
        return newInstance(settlementsApiProvider.get());
    }

    public static BillParticipantsRemoteDataSource_Factory create(
            Provider<SettlementsApi> settlementsApiProvider) {
        return new BillParticipantsRemoteDataSource_Factory(settlementsApiProvider);
    }

    public static BillParticipantsRemoteDataSource newInstance(SettlementsApi settlementsApi) {
        return new BillParticipantsRemoteDataSource(settlementsApi);
    }
}
