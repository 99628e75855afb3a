/*
 * Produces ExpensesRemoteDataSource instances backed by the SettlementsApi from a provider. The
 * factory keeps only that provider.
 */
package pl.dormevia.settlements.data.source;

import pl.dormevia.settlements.data.source.remote.SettlementsApi;

import javax.inject.Provider;

public final class ExpensesRemoteDataSource_Factory implements Provider {
    public final Provider<SettlementsApi> settlementsApiProvider;

    public ExpensesRemoteDataSource_Factory(Provider<SettlementsApi> settlementsApiProvider) {
        this.settlementsApiProvider = settlementsApiProvider;
    }

    @Override
    public ExpensesRemoteDataSource get() {
        // Each call performs one provider lookup and one construction, returning a distinct data
        // source.
        return newInstance(settlementsApiProvider.get());
    }

    public static ExpensesRemoteDataSource_Factory create(
            Provider<SettlementsApi> settlementsApiProvider) {
        return new ExpensesRemoteDataSource_Factory(settlementsApiProvider);
    }

    /**
     * Builds the data source directly from an existing API.
     */
    public static ExpensesRemoteDataSource newInstance(SettlementsApi settlementsApi) {
        return new ExpensesRemoteDataSource(settlementsApi);
    }
}
