/*
 * Connects the participant local and remote data sources to BaseRepository for Participant; both
 * stay typed as their concrete classes through the overriding vals.
 */
package pl.dormevia.settlements.data.repository

import pl.dormevia.core.base.data.BaseRepository
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.source.ParticipantsLocalDataSource
import pl.dormevia.settlements.data.source.ParticipantsRemoteDataSource

class ParticipantsRepository(
        override val localDataSource: ParticipantsLocalDataSource,
        override val remoteDataSource: ParticipantsRemoteDataSource
) : BaseRepository<Participant>(localDataSource, remoteDataSource)
