/*
 * Hands the settlement local and remote data sources to BaseRepository for Settlement, and the
 * overriding vals keep both typed as their concrete classes.
 */
package pl.dormevia.settlements.data.repository

import pl.dormevia.core.base.data.BaseRepository
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.source.SettlementsLocalDataSource
import pl.dormevia.settlements.data.source.SettlementsRemoteDataSource

class SettlementsRepository(
  override val localDataSource: SettlementsLocalDataSource,
  override val remoteDataSource: SettlementsRemoteDataSource
) : BaseRepository<Settlement>(localDataSource, remoteDataSource)
