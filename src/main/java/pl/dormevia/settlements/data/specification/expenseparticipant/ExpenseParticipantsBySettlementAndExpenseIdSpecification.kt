/*
 * Carries a settlement id and an expense id as a Specification of ExpenseParticipant; the class
 * itself holds no matching logic.
 */
package pl.dormevia.settlements.data.specification.expenseparticipant

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant

class ExpenseParticipantsBySettlementAndExpenseIdSpecification(
    val settlementId: String,
    val expenseId: String
) : Specification<ExpenseParticipant>
