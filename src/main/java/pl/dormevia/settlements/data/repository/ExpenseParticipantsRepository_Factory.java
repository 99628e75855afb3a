/*
 * Creates ExpenseParticipantsRepository objects. It pulls one local and one remote
 * expense-participants data source from injected providers and passes them to the repository
 * constructor in that order.
 */
package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.ExpenseParticipantsLocalDataSource;
import pl.dormevia.settlements.data.source.ExpenseParticipantsRemoteDataSource;

import javax.inject.Provider;

public final class ExpenseParticipantsRepository_Factory implements Provider {
    /**
     * Both provider fields are final and public. They are read on every get() call and are never
     * cached.
     */
    public final Provider<ExpenseParticipantsLocalDataSource> localDataSourceProvider;

    public final Provider<ExpenseParticipantsRemoteDataSource> remoteDataSourceProvider;

    public ExpenseParticipantsRepository_Factory(
            Provider<ExpenseParticipantsLocalDataSource> localDataSourceProvider,
            Provider<ExpenseParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public ExpenseParticipantsRepository get() {
        // Nothing is memoised: a fresh repository is built per call. An exception thrown by either
        // provider propagates out of get().
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static ExpenseParticipantsRepository_Factory create(
            Provider<ExpenseParticipantsLocalDataSource> localDataSourceProvider,
            Provider<ExpenseParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        return new ExpenseParticipantsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Callers holding ready sources can bypass the providers here.
     */
    public static ExpenseParticipantsRepository newInstance(
            ExpenseParticipantsLocalDataSource localDataSource,
            ExpenseParticipantsRemoteDataSource remoteDataSource) {
        return new ExpenseParticipantsRepository(localDataSource, remoteDataSource);
    }
}
