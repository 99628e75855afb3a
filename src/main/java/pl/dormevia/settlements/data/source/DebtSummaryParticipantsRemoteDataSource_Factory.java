package pl.dormevia.settlements.data.source;

import pl.dormevia.settlements.data.source.remote.SettlementsApi;

import r.a.a;

/**
 * Builds a DebtSummaryParticipantsRemoteDataSource around a SettlementsApi. The API is fetched on
 * every get(), and each call produces a new data source.
 */
public final class DebtSummaryParticipantsRemoteDataSource_Factory implements a {
    public final a<SettlementsApi> settlementsApiProvider;

    public DebtSummaryParticipantsRemoteDataSource_Factory(a<SettlementsApi> settlementsApiProvider) {
        this.settlementsApiProvider = settlementsApiProvider;
    }

    @Override
    public DebtSummaryParticipantsRemoteDataSource get() {
        return newInstance(settlementsApiProvider.get());
    }

    public static DebtSummaryParticipantsRemoteDataSource_Factory create(
            a<SettlementsApi> settlementsApiProvider) {
        return new DebtSummaryParticipantsRemoteDataSource_Factory(settlementsApiProvider);
    }

    public static DebtSummaryParticipantsRemoteDataSource newInstance(SettlementsApi settlementsApi) {
        return new DebtSummaryParticipantsRemoteDataSource(settlementsApi);
    }
}
