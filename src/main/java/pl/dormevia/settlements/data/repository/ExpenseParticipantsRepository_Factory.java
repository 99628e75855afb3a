package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.ExpenseParticipantsLocalDataSource;
import pl.dormevia.settlements.data.source.ExpenseParticipantsRemoteDataSource;

import r.a.a;

/**
 * Builds an ExpenseParticipantsRepository from one local and one remote data source. Nothing is
 * cached, so each get() gives a new repository.
 */
public final class ExpenseParticipantsRepository_Factory implements a {
    public final a<ExpenseParticipantsLocalDataSource> localDataSourceProvider;

    public final a<ExpenseParticipantsRemoteDataSource> remoteDataSourceProvider;

    public ExpenseParticipantsRepository_Factory(
            a<ExpenseParticipantsLocalDataSource> localDataSourceProvider,
            a<ExpenseParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public ExpenseParticipantsRepository get() {
        // The local source is fetched before the remote one, the order newInstance expects.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static ExpenseParticipantsRepository_Factory create(
            a<ExpenseParticipantsLocalDataSource> localDataSourceProvider,
            a<ExpenseParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        return new ExpenseParticipantsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Builds from data sources the caller supplies, without using the stored fields.
     */
    public static ExpenseParticipantsRepository newInstance(
            ExpenseParticipantsLocalDataSource localDataSource,
            ExpenseParticipantsRemoteDataSource remoteDataSource) {
        return new ExpenseParticipantsRepository(localDataSource, remoteDataSource);
    }
}
