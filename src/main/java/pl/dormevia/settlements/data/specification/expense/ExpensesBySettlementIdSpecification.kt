package pl.dormevia.settlements.data.specification.expense

import pl.dormevia.core.base.data.specification.Specification
import pl.dormevia.settlements.data.model.expense.Expense

/**
 * Selects the expenses of the settlement with the given id.
 */
class ExpensesBySettlementIdSpecification(
    val id: String
) : Specification<Expense>
