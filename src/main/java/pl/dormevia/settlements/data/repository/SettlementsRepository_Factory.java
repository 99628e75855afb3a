package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.SettlementsLocalDataSource;
import pl.dormevia.settlements.data.source.SettlementsRemoteDataSource;

import r.a.a;

/**
 * Builds a SettlementsRepository from one local and one remote data source. Nothing is cached, so
 * every get() creates a new repository.
 */
public final class SettlementsRepository_Factory implements a {
    public final a<SettlementsLocalDataSource> localDataSourceProvider;

    public final a<SettlementsRemoteDataSource> remoteDataSourceProvider;

    public SettlementsRepository_Factory(
            a<SettlementsLocalDataSource> localDataSourceProvider,
            a<SettlementsRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public SettlementsRepository get() {
        // Local is fetched before remote, in line with newInstance's parameter order.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static SettlementsRepository_Factory create(
            a<SettlementsLocalDataSource> localDataSourceProvider,
            a<SettlementsRemoteDataSource> remoteDataSourceProvider
    ) {
        return new SettlementsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Builds from ready data sources without using the stored fields.
     */
    public static SettlementsRepository newInstance(
            SettlementsLocalDataSource localDataSource, SettlementsRemoteDataSource remoteDataSource) {
        return new SettlementsRepository(localDataSource, remoteDataSource);
    }
}
