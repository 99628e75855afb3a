/*
 * Local data source for Expense that adds nothing beyond the generic LocalDataSource.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.source.local.LocalDataSource

class ExpensesLocalDataSource : LocalDataSource<Expense>()
