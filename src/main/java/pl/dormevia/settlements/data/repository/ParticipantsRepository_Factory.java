/*
 * Hands out ParticipantsRepository objects built from participants data sources fetched through
 * two providers, one local and one remote.
 */
package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.ParticipantsLocalDataSource;
import pl.dormevia.settlements.data.source.ParticipantsRemoteDataSource;

import javax.inject.Provider;

public final class ParticipantsRepository_Factory implements Provider {
    /**
     * Kept unresolved, so the local source is only obtained when a repository is actually
     * requested.
     */
    public final Provider<ParticipantsLocalDataSource> localDataSourceProvider;

    public final Provider<ParticipantsRemoteDataSource> remoteDataSourceProvider;

    public ParticipantsRepository_Factory(
            Provider<ParticipantsLocalDataSource> localDataSourceProvider,
            Provider<ParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public ParticipantsRepository get() {
        // Each invocation resolves both providers anew and constructs a separate repository
        // instance.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static ParticipantsRepository_Factory create(
            Provider<ParticipantsLocalDataSource> localDataSourceProvider,
            Provider<ParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        return new ParticipantsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Bypasses the providers entirely; the caller supplies both sources in local, remote order.
     */
    public static ParticipantsRepository newInstance(
            ParticipantsLocalDataSource localDataSource, ParticipantsRemoteDataSource remoteDataSource) {
        return new ParticipantsRepository(localDataSource, remoteDataSource);
    }
}
