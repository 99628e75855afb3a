/*
 * Builds SettlementsRepository objects from a local and a remote settlements data source supplied
 * through injectable providers.
 */
package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.SettlementsLocalDataSource;
import pl.dormevia.settlements.data.source.SettlementsRemoteDataSource;

import javax.inject.Provider;

public final class SettlementsRepository_Factory implements Provider {
    /**
     * The provider fields are assigned once in the constructor and read on every get().
     */
    public final Provider<SettlementsLocalDataSource> localDataSourceProvider;

    public final Provider<SettlementsRemoteDataSource> remoteDataSourceProvider;

    public SettlementsRepository_Factory(
            Provider<SettlementsLocalDataSource> localDataSourceProvider,
            Provider<SettlementsRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public SettlementsRepository get() {
        // Builds a new repository per call, so repeated get() calls return distinct objects. Each
        // call also re-queries both providers.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    /**
     * Static equivalent of the constructor. It neither checks nor resolves the providers, so a
     * null provider would only surface as a NullPointerException when get() runs.
     */
    public static SettlementsRepository_Factory create(
            Provider<SettlementsLocalDataSource> localDataSourceProvider,
            Provider<SettlementsRemoteDataSource> remoteDataSourceProvider
    ) {
        return new SettlementsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    public static SettlementsRepository newInstance(
            SettlementsLocalDataSource localDataSource, SettlementsRemoteDataSource remoteDataSource) {
        return new SettlementsRepository(localDataSource, remoteDataSource);
    }
}
