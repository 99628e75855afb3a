/*
 * Wires the settlement chip-in local and remote data sources into BaseRepository for
 * SettlementChipinResponse; the overriding vals keep the concrete source types visible in this
 * class.
 */
package pl.dormevia.settlements.data.repository

import pl.dormevia.core.base.data.BaseRepository
import pl.dormevia.settlements.data.model.SettlementChipinResponse
import pl.dormevia.settlements.data.source.SettlementChipinLocalDataSource
import pl.dormevia.settlements.data.source.SettlementChipinRemoteDataSource

class SettlementChipinRepository(
        override val localDataSource: SettlementChipinLocalDataSource,
        override val remoteDataSource: SettlementChipinRemoteDataSource
) : BaseRepository<SettlementChipinResponse>(localDataSource, remoteDataSource)
