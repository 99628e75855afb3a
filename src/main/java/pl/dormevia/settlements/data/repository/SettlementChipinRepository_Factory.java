/*
 * Supplies SettlementChipinRepository instances by pairing a SettlementChipinLocalDataSource with
 * a SettlementChipinRemoteDataSource, each taken from its own provider. The constructor and create
 * only store the providers. get() is where both are resolved and the repository is built.
 */
package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.SettlementChipinLocalDataSource;
import pl.dormevia.settlements.data.source.SettlementChipinRemoteDataSource;

import javax.inject.Provider;

public final class SettlementChipinRepository_Factory implements Provider {
    public final Provider<SettlementChipinLocalDataSource> localDataSourceProvider;

    public final Provider<SettlementChipinRemoteDataSource> remoteDataSourceProvider;

    public SettlementChipinRepository_Factory(
            Provider<SettlementChipinLocalDataSource> localDataSourceProvider,
            Provider<SettlementChipinRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public SettlementChipinRepository get() {
        // Arguments are evaluated left to right, so the local provider is always asked first. If
        // it throws, the remote provider is never called.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static SettlementChipinRepository_Factory create(
            Provider<SettlementChipinLocalDataSource> localDataSourceProvider,
            Provider<SettlementChipinRemoteDataSource> remoteDataSourceProvider
    ) {
        return new SettlementChipinRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Constructor call without any provider lookup.
     */
    public static SettlementChipinRepository newInstance(
            SettlementChipinLocalDataSource localDataSource,
            SettlementChipinRemoteDataSource remoteDataSource) {
        return new SettlementChipinRepository(localDataSource, remoteDataSource);
    }
}
