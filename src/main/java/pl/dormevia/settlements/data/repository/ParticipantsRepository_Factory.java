package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.ParticipantsLocalDataSource;
import pl.dormevia.settlements.data.source.ParticipantsRemoteDataSource;

import r.a.a;

/**
 * Builds a ParticipantsRepository from one local and one remote data source. It caches nothing, so
 * every get() returns a new repository.
 */
public final class ParticipantsRepository_Factory implements a {
    public final a<ParticipantsLocalDataSource> localDataSourceProvider;

    public final a<ParticipantsRemoteDataSource> remoteDataSourceProvider;

    public ParticipantsRepository_Factory(
            a<ParticipantsLocalDataSource> localDataSourceProvider,
            a<ParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public ParticipantsRepository get() {
        // The local source is fetched before the remote one, matching newInstance's parameter
        // order.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static ParticipantsRepository_Factory create(
            a<ParticipantsLocalDataSource> localDataSourceProvider,
            a<ParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        return new ParticipantsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Builds from ready data sources, skipping the stored fields.
     */
    public static ParticipantsRepository newInstance(
            ParticipantsLocalDataSource localDataSource, ParticipantsRemoteDataSource remoteDataSource) {
        return new ParticipantsRepository(localDataSource, remoteDataSource);
    }
}
