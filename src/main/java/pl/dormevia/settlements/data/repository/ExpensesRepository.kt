/*
 * Gives BaseRepository the expense local and remote data sources for Expense, keeping both typed
 * as their concrete classes through the overriding vals.
 */
package pl.dormevia.settlements.data.repository

import pl.dormevia.core.base.data.BaseRepository
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.source.ExpensesLocalDataSource
import pl.dormevia.settlements.data.source.ExpensesRemoteDataSource

class ExpensesRepository(
        override val localDataSource: ExpensesLocalDataSource,
        override val remoteDataSource: ExpensesRemoteDataSource
) : BaseRepository<Expense>(localDataSource, remoteDataSource)
