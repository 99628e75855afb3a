/*
 * Binds the generic LocalDataSource to DebtSummaryParticipant without adding any members of its
 * own.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant
import pl.dormevia.settlements.data.source.local.LocalDataSource

class DebtSummaryParticipantsLocalDataSource : LocalDataSource<DebtSummaryParticipant>()
