/*
 * Produces ExpensesRepository instances from a local and a remote expenses data source. The
 * providers given to create or the constructor are kept as they are. get() resolves them, local
 * first, and forwards the pair to newInstance, which only calls the repository constructor.
 */
package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.ExpensesLocalDataSource;
import pl.dormevia.settlements.data.source.ExpensesRemoteDataSource;

import javax.inject.Provider;

public final class ExpensesRepository_Factory implements Provider {
    public final Provider<ExpensesLocalDataSource> localDataSourceProvider;

    public final Provider<ExpensesRemoteDataSource> remoteDataSourceProvider;

    public ExpensesRepository_Factory(
            Provider<ExpensesLocalDataSource> localDataSourceProvider,
            Provider<ExpensesRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public ExpensesRepository get() {
        // Returns a new repository on every call. The providers, not this method, decide whether
        // the underlying sources are shared.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    /**
     * Only wraps the providers; nothing is resolved until get().
     */
    public static ExpensesRepository_Factory create(
            Provider<ExpensesLocalDataSource> localDataSourceProvider,
            Provider<ExpensesRemoteDataSource> remoteDataSourceProvider
    ) {
        return new ExpensesRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    public static ExpensesRepository newInstance(
            ExpensesLocalDataSource localDataSource, ExpensesRemoteDataSource remoteDataSource) {
        return new ExpensesRepository(localDataSource, remoteDataSource);
    }
}
