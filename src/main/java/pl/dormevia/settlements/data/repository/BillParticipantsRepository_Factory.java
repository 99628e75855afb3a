/*
 * Builds BillParticipantsRepository objects from a local and a remote bill-participants data
 * source, each obtained through its own Provider. get() resolves both providers and hands the
 * results to newInstance, so every call yields a new repository. The constructor and create only
 * store the providers and resolve nothing.
 */
package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.BillParticipantsLocalDataSource;
import pl.dormevia.settlements.data.source.BillParticipantsRemoteDataSource;

import javax.inject.Provider;

public final class BillParticipantsRepository_Factory implements Provider {
    public final Provider<BillParticipantsLocalDataSource> localDataSourceProvider;

    public final Provider<BillParticipantsRemoteDataSource> remoteDataSourceProvider;

    public BillParticipantsRepository_Factory(
            Provider<BillParticipantsLocalDataSource> localDataSourceProvider,
            Provider<BillParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public BillParticipantsRepository get() {
        // Local is resolved before remote because Java evaluates arguments left to right. Whether
        // repositories share sources depends only on what the two providers return.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static BillParticipantsRepository_Factory create(
            Provider<BillParticipantsLocalDataSource> localDataSourceProvider,
            Provider<BillParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        return new BillParticipantsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    public static BillParticipantsRepository newInstance(
            BillParticipantsLocalDataSource localDataSource, BillParticipantsRemoteDataSource remoteDataSource) {
        return new BillParticipantsRepository(localDataSource, remoteDataSource);
    }
}
