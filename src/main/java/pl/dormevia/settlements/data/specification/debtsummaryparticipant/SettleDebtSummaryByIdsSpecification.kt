/*
 * Specification of DebtSummaryParticipant data carrying a participant id, a settlement id and a
 * userOwesSomeone flag; it stores these three values and defines no behavior.
 */
package pl.dormevia.settlements.data.specification.debtsummaryparticipant

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant

class SettleDebtSummaryByIdsSpecification(
    val participantId: String,
    val settlementId: String,
    val userOwesSomeone: Boolean
) : Specification<DebtSummaryParticipant>
