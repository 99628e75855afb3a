/*
 * Binds the generic LocalDataSource to ExpenseParticipant and declares no members of its own.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import pl.dormevia.settlements.data.source.local.LocalDataSource

class ExpenseParticipantsLocalDataSource : LocalDataSource<ExpenseParticipant>()
