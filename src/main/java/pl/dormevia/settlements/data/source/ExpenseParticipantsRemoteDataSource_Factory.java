/*
 * Supplies ExpenseParticipantsRemoteDataSource objects that wrap a SettlementsApi fetched from an
 * injected provider.
 */
package pl.dormevia.settlements.data.source;

import pl.dormevia.settlements.data.source.remote.SettlementsApi;

import javax.inject.Provider;

public final class ExpenseParticipantsRemoteDataSource_Factory implements Provider {
    public final Provider<SettlementsApi> settlementsApiProvider;

    public ExpenseParticipantsRemoteDataSource_Factory(Provider<SettlementsApi> settlementsApiProvider) {
        this.settlementsApiProvider = settlementsApiProvider;
    }

    @Override
    public ExpenseParticipantsRemoteDataSource get() {
        // Resolves the API and builds a new data source per call.
        return newInstance(settlementsApiProvider.get());
    }

    /**
     * Wraps the provider without calling it. A failing or null provider therefore only shows up
     * later, in get().
     */
    public static ExpenseParticipantsRemoteDataSource_Factory create(
            Provider<SettlementsApi> settlementsApiProvider) {
        return new ExpenseParticipantsRemoteDataSource_Factory(settlementsApiProvider);
    }

    public static ExpenseParticipantsRemoteDataSource newInstance(SettlementsApi settlementsApi) {
        return new ExpenseParticipantsRemoteDataSource(settlementsApi);
    }
}
