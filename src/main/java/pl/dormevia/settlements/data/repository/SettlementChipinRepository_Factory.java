package pl.dormevia.settlements.data.repository;

import pl.dormevia.settlements.data.source.SettlementChipinLocalDataSource;
import pl.dormevia.settlements.data.source.SettlementChipinRemoteDataSource;

import r.a.a;

/**
 * Builds a SettlementChipinRepository from one local and one remote data source. No repository is
 * kept, so each get() returns a new one.
 */
public final class SettlementChipinRepository_Factory implements a {
    public final a<SettlementChipinLocalDataSource> localDataSourceProvider;

    public final a<SettlementChipinRemoteDataSource> remoteDataSourceProvider;

    public SettlementChipinRepository_Factory(
            a<SettlementChipinLocalDataSource> localDataSourceProvider,
            a<SettlementChipinRemoteDataSource> remoteDataSourceProvider
    ) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public SettlementChipinRepository get() {
        // The local source is fetched first and the remote second, the order newInstance takes
        // them in.
        return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
    }

    public static SettlementChipinRepository_Factory create(
            a<SettlementChipinLocalDataSource> localDataSourceProvider,
            a<SettlementChipinRemoteDataSource> remoteDataSourceProvider
    ) {
        return new SettlementChipinRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    /**
     * Builds from data sources the caller already has, without the stored fields.
     */
    public static SettlementChipinRepository newInstance(
            SettlementChipinLocalDataSource localDataSource,
            SettlementChipinRemoteDataSource remoteDataSource) {
        return new SettlementChipinRepository(localDataSource, remoteDataSource);
    }
}
