/*
 * Bundles an expense id and its settlement id as a Specification of Expense, with no logic.
 */
package pl.dormevia.settlements.data.specification.expense

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.expense.Expense

class ExpenseByIdsSpecification(
    val expenseId: String,
    val settlementId: String
) : Specification<Expense>
