/*
 * Creates DebtSummaryParticipantsRemoteDataSource instances. Each one gets the SettlementsApi that
 * the provider returns at the time of the call.
 */
package pl.dormevia.settlements.data.source;

import pl.dormevia.settlements.data.source.remote.SettlementsApi;

import javax.inject.Provider;

public final class DebtSummaryParticipantsRemoteDataSource_Factory implements Provider {
    public final Provider<SettlementsApi> settlementsApiProvider;

    public DebtSummaryParticipantsRemoteDataSource_Factory(Provider<SettlementsApi> settlementsApiProvider) {
        this.settlementsApiProvider = settlementsApiProvider;
    }

    @Override
    public DebtSummaryParticipantsRemoteDataSource get() {
        // Nothing is cached here: two get() calls mean two provider lookups and two data sources.
        return newInstance(settlementsApiProvider.get());
    }

    public static DebtSummaryParticipantsRemoteDataSource_Factory create(
            Provider<SettlementsApi> settlementsApiProvider) {
        return new DebtSummaryParticipantsRemoteDataSource_Factory(settlementsApiProvider);
    }

    /**
     * Use this when a SettlementsApi is already available and no provider is needed.
     */
    public static DebtSummaryParticipantsRemoteDataSource newInstance(SettlementsApi settlementsApi) {
        return new DebtSummaryParticipantsRemoteDataSource(settlementsApi);
    }
}
