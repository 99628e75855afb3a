/*
 * Local data source for Participant that adds nothing beyond the generic LocalDataSource.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.source.local.LocalDataSource

class ParticipantsLocalDataSource : LocalDataSource<Participant>()
