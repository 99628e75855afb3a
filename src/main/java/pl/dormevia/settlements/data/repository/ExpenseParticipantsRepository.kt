/*
 * Pairs ExpenseParticipant with its own local and remote data sources on top of BaseRepository;
 * declaring both as overriding vals exposes them under their concrete types to code in this class.
 */
package pl.dormevia.settlements.data.repository

import pl.dormevia.core.base.data.BaseRepository
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import pl.dormevia.settlements.data.source.ExpenseParticipantsLocalDataSource
import pl.dormevia.settlements.data.source.ExpenseParticipantsRemoteDataSource

class ExpenseParticipantsRepository(
        override val localDataSource: ExpenseParticipantsLocalDataSource,
        override val remoteDataSource: ExpenseParticipantsRemoteDataSource
) : BaseRepository<ExpenseParticipant>(localDataSource, remoteDataSource)
