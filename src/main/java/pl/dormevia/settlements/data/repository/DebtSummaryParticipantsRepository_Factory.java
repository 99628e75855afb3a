/*
 * Supplies DebtSummaryParticipantsRepository instances wired to a local and a remote debt-summary
 * participants data source. The constructor and create store the two Provider fields untouched.
 * The providers are only asked for their values when get() runs.
 */
package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.DebtSummaryParticipantsLocalDataSource;
import pl.dormevia.settlements.data.source.DebtSummaryParticipantsRemoteDataSource;

import javax.inject.Provider;

public final class DebtSummaryParticipantsRepository_Factory implements Provider {
    public final Provider<DebtSummaryParticipantsLocalDataSource> localDataSourceProvider;

    public final Provider<DebtSummaryParticipantsRemoteDataSource> remoteDataSourceProvider;

    public DebtSummaryParticipantsRepository_Factory(
            Provider<DebtSummaryParticipantsLocalDataSource> localDataSourceProvider,
            Provider<DebtSummaryParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public DebtSummaryParticipantsRepository get() {
        // Each call asks both providers again and constructs a new repository. Two get() calls
        // therefore give two distinct repositories, even if the providers hand back the same
        // sources.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static DebtSummaryParticipantsRepository_Factory create(
            Provider<DebtSummaryParticipantsLocalDataSource> localDataSourceProvider,
            Provider<DebtSummaryParticipantsRemoteDataSource> remoteDataSourceProvider
    ) {
        return new DebtSummaryParticipantsRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Static path for callers that already hold both sources and do not need providers.
     */
    public static DebtSummaryParticipantsRepository newInstance(
            DebtSummaryParticipantsLocalDataSource localDataSource,
            DebtSummaryParticipantsRemoteDataSource remoteDataSource) {
        return new DebtSummaryParticipantsRepository(localDataSource, remoteDataSource);
    }
}
