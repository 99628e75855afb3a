package pl.dormevia.settlements.data.specification.expenseparticipant

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant

/**
 * @param participantId - settlement participant
 * @param expenseId - expense
 * @param settlementId - settlement of expense and settlement participant
 */
class ExpenseParticipantByIdsSpecification(
    val participantId: String,
    val expenseId: String,
    val settlementId: String
) : Specification<ExpenseParticipant>
