/*
 * Creates SettlementChipinRemoteDataSource instances around a SettlementsApi, which is pulled from
 * a provider when get() runs.
 */
package pl.dormevia.settlements.data.source;

import pl.dormevia.settlements.data.source.remote.SettlementsApi;

import javax.inject.Provider;

public final class SettlementChipinRemoteDataSource_Factory implements Provider {
    /**
     * This is the only state: one final provider, assigned in the constructor and never replaced.
     */
    public final Provider<SettlementsApi> settlementsApiProvider;

    public SettlementChipinRemoteDataSource_Factory(Provider<SettlementsApi> settlementsApiProvider) {
        this.settlementsApiProvider = settlementsApiProvider;
    }

    @Override
    public SettlementChipinRemoteDataSource get() {
        // Builds a new data source on every call. Any exception from the provider propagates
        // straight out of get().
        return newInstance(settlementsApiProvider.get());
    }

    public static SettlementChipinRemoteDataSource_Factory create(
            Provider<SettlementsApi> settlementsApiProvider) {
        return new SettlementChipinRemoteDataSource_Factory(settlementsApiProvider);
    }

    public static SettlementChipinRemoteDataSource newInstance(SettlementsApi settlementsApi) {
        return new SettlementChipinRemoteDataSource(settlementsApi);
    }
}
