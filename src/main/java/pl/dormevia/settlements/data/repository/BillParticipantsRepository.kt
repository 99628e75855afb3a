/*
 * Binds the bill participant local and remote data sources to BaseRepository for BillParticipant;
 * the overriding vals keep their concrete types, so members specific to those sources stay
 * callable here.
 */
package pl.dormevia.settlements.data.repository

import pl.dormevia.core.base.data.BaseRepository
import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.data.source.BillParticipantsLocalDataSource
import pl.dormevia.settlements.data.source.BillParticipantsRemoteDataSource

class BillParticipantsRepository(
        override val localDataSource: BillParticipantsLocalDataSource,
        override val remoteDataSource: BillParticipantsRemoteDataSource
) : BaseRepository<BillParticipant>(localDataSource, remoteDataSource)
