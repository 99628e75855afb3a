/*
 * Specification of DebtSummaryParticipant data carrying a settlement id and an iOwe flag; it holds
 * these values only and defines no matching logic.
 */
package pl.dormevia.settlements.data.specification.debtsummaryparticipant

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant

class DebtAmountByParticipantIdSpecification(
    val settlementId: String,
    val iOwe: Boolean
) : Specification<DebtSummaryParticipant>
