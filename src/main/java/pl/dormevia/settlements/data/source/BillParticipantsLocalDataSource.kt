/*
 * Binds the generic LocalDataSource to BillParticipant and adds no behaviour of its own.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.data.source.local.LocalDataSource

class BillParticipantsLocalDataSource : LocalDataSource<BillParticipant>()
