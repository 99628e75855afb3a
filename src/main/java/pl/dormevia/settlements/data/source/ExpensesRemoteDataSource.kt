/*
 * Sends expense requests to the settlements API: it lists a settlement's expenses and fetches,
 * creates, edits and deletes a single expense. Each method builds a request from the specification
 * or Expense in the data operation. It adapts the reply into a list for the listeners and hands
 * it, with the success and error listeners, to the executor as a RunnableSingleOperation. Creating
 * and editing both call updateExpense and differ only in the expense id they send.
 */
package pl.dormevia.settlements.data.source

import app.util.DateFormatter
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.data.operation.RunnableSingleOperation
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.source.remote.RemoteDataSource
import pl.dormevia.settlements.data.source.remote.SettlementsApi
import pl.dormevia.settlements.data.specification.expense.ExpenseByIdsSpecification
import pl.dormevia.settlements.data.specification.expense.ExpensesBySettlementIdSpecification
import pl.dormevia.settlements.util.SettlementHelper
import pl.dormevia.settlements.util.SettlementsHawkManager

class ExpensesRemoteDataSource(override val settlementsApi: SettlementsApi) : RemoteDataSource<Expense>(settlementsApi) {

    override fun query(
            dataOperation: DataSpecificationOperation<Expense>,
            operationExecutor: OperationExecutor
    ) {
        // Two specification types are handled here. For any other type no request is made and
        // neither listener is invoked.
        when (dataOperation.source) {
            is ExpensesBySettlementIdSpecification -> {
                val specification = dataOperation.source as ExpensesBySettlementIdSpecification
                // For this specification, id holds the settlement id. The response data is passed
                // straight through as the expense list.
                val single = settlementsApi.endpoints().getSettlementExpenses(specification.id, SettlementsHawkManager.INSTANCE.token)
                        .map { it.data }

                val operation = RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
                operationExecutor.run(dataOperation.withLoading, operation)
            }
            is ExpenseByIdsSpecification -> {
                val specification = dataOperation.source as ExpenseByIdsSpecification
                // The endpoint returns one expense. listOf wraps it so the success listener gets
                // the same list shape as the settlement query above, for example a list of one
                // element.
                val single = settlementsApi.endpoints().getExpense(specification.settlementId, specification.expenseId, accessToken = SettlementsHawkManager.INSTANCE.token)
                        .map { listOf(it.data) }

                val operation = RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
                operationExecutor.run(dataOperation.withLoading, operation)
            }
        }
    }

    override fun add(dataOperation: DataOperation<Expense>, operationExecutor: OperationExecutor) {
        // Creation calls updateExpense with the fixed expense id "0" instead of source.id. The
        // name goes out as title, and dateEnd is turned into text by DateFormatter.formatDate.
        // participants is asserted non-null, so an Expense with no participant list throws
        // NullPointerException while the arguments are evaluated, before any request exists.
        val single = settlementsApi.endpoints().updateExpense(
                dataOperation.source.settlementId,
                accessToken = SettlementsHawkManager.INSTANCE.token, expenseId = "0", title = dataOperation.source.name,
                description = dataOperation.source.description, borrowed = dataOperation.source.borrowed,
                dateEnd = DateFormatter.formatDate(dataOperation.source.dateEnd),
                participants = SettlementHelper.expenseParticipantsToJson(dataOperation.source.participants!!)
        ).map { it.data }

        val operation = RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
        operationExecutor.run(dataOperation.withLoading, operation)
    }


    override fun remove(dataOperation: DataSpecificationOperation<Expense>, operationExecutor: OperationExecutor) {
        // Only ExpenseByIdsSpecification triggers a deletion. Any other specification does
        // nothing.
        when (dataOperation.source) {
            is ExpenseByIdsSpecification -> {
                val specification = dataOperation.source as ExpenseByIdsSpecification

                // The token is sent as an authorization value with "Bearer " before it. The
                // response is replaced by an empty list, so success only means the delete
                // finished.
                val single = settlementsApi.endpoints().deleteExpense(
                        authorization = "Bearer ${SettlementsHawkManager.INSTANCE.token}", settlementId = specification.settlementId,
                        expenseId = specification.expenseId
                ).map { emptyList<Expense>() }

                val operation = RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
                operationExecutor.run(dataOperation.withLoading, operation)
            }
        }
    }

    override fun update(dataOperation: DataOperation<Expense>, operationExecutor: OperationExecutor) {

        // Identical to add except that the expense's own id is sent. The same non-null requirement
        // on participants applies.
        val single = settlementsApi.endpoints().updateExpense(
                dataOperation.source.settlementId, expenseId = dataOperation.source.id,
                accessToken = SettlementsHawkManager.INSTANCE.token, title = dataOperation.source.name,
                description = dataOperation.source.description, borrowed = dataOperation.source.borrowed,
                dateEnd = DateFormatter.formatDate(dataOperation.source.dateEnd),
                participants = SettlementHelper.expenseParticipantsToJson(dataOperation.source.participants!!)
        ).map { it.data }

        val operation = RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
        operationExecutor.run(dataOperation.withLoading, operation)
    }

    override fun updateMultiple(dataOperation: DataOperation<List<Expense>>, operationExecutor: OperationExecutor) {
    }
}
