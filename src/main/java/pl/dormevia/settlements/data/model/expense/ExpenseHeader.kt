/*
 * Expense item type holding only a name, with data class equality.
 */
package pl.dormevia.settlements.data.model.expense

data class ExpenseHeader(
        val name: String
) : ExpenseBase
