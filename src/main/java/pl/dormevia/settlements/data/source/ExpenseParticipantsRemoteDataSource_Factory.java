package pl.dormevia.settlements.data.source;

import pl.dormevia.settlements.data.source.remote.SettlementsApi;

import r.a.a;

/**
 * Builds an ExpenseParticipantsRemoteDataSource around a SettlementsApi. The API is fetched on
 * each get(), and every call returns a new data source.
 */
public final class ExpenseParticipantsRemoteDataSource_Factory implements a {
    public final a<SettlementsApi> settlementsApiProvider;

    public ExpenseParticipantsRemoteDataSource_Factory(a<SettlementsApi> settlementsApiProvider) {
        this.settlementsApiProvider = settlementsApiProvider;
    }

    @Override
    public ExpenseParticipantsRemoteDataSource get() {
        return newInstance(settlementsApiProvider.get());
    }

    public static ExpenseParticipantsRemoteDataSource_Factory create(
            a<SettlementsApi> settlementsApiProvider) {
        return new ExpenseParticipantsRemoteDataSource_Factory(settlementsApiProvider);
    }

    public static ExpenseParticipantsRemoteDataSource newInstance(SettlementsApi settlementsApi) {
        return new ExpenseParticipantsRemoteDataSource(settlementsApi);
    }
}
