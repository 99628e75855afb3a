/*
 * Sends the participant requests for one expense to the settlements API: it lists the
 * participants, assigns one and removes one. Each method turns the specification or model in the
 * incoming data operation into an API call. It reshapes the reply into what the listeners expect.
 * It then wraps the call, with the operation's success and error listeners, in a
 * RunnableSingleOperation for the executor to run. Every call reads the token from
 * SettlementsHawkManager.INSTANCE when the request is built, not when it runs.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.data.operation.RunnableSingleOperation
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import pl.dormevia.settlements.data.source.remote.RemoteDataSource
import pl.dormevia.settlements.data.source.remote.SettlementsApi
import pl.dormevia.settlements.data.specification.expenseparticipant.ExpenseParticipantByIdsSpecification
import pl.dormevia.settlements.data.specification.expenseparticipant.ExpenseParticipantsBySettlementAndExpenseIdSpecification
import pl.dormevia.settlements.util.SettlementsHawkManager

class ExpenseParticipantsRemoteDataSource(override val settlementsApi: SettlementsApi) :
        RemoteDataSource<ExpenseParticipant>(settlementsApi) {

    override fun query(
            dataOperation: DataSpecificationOperation<ExpenseParticipant>,
            operationExecutor: OperationExecutor
    ) {
        // Only ExpenseParticipantsBySettlementAndExpenseIdSpecification is handled. For any other
        // specification no request is built and neither listener is ever called.
        when (dataOperation.source) {
            is ExpenseParticipantsBySettlementAndExpenseIdSpecification -> {
                val specification = dataOperation.source as ExpenseParticipantsBySettlementAndExpenseIdSpecification

                // Participants are fetched under both a settlement id and an expense id. The map
                // unwraps the response's data field, so the success listener gets the participant
                // list itself rather than the wrapper.
                val single = settlementsApi.endpoints().getExpenseParticipants(
                        specification.settlementId, specification.expenseId, accessToken = SettlementsHawkManager.INSTANCE.token
                ).map { it.data }

                val runnableOperation = RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
                // The request is not run here. withLoading is passed through to the executor
                // unchanged, and the result reaches the successListener or errorListener given
                // above.
                operationExecutor.run(dataOperation.withLoading, runnableOperation)
            }
        }
    }

    override fun update(dataOperation: DataOperation<ExpenseParticipant>, operationExecutor: OperationExecutor) {}

    override fun updateMultiple(dataOperation: DataOperation<List<ExpenseParticipant>>, operationExecutor: OperationExecutor) {}

    override fun add(dataOperation: DataOperation<ExpenseParticipant>, operationExecutor: OperationExecutor) {

        // Every argument comes from the ExpenseParticipant in source: its settlement and expense
        // ids, the nested participant's id, and its borrowed and returned values.
        val single = settlementsApi.endpoints().assignExpenseParticipant(
                dataOperation.source.settlementId, dataOperation.source.expenseId, accessToken = SettlementsHawkManager.INSTANCE.token,
                participantId = dataOperation.source.participant.id, borrowed = dataOperation.source.borrowed,
                returned = dataOperation.source.returned
        ).map { it.data }

        val runnableOperation = RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
        operationExecutor.run(dataOperation.withLoading, runnableOperation)
    }

    override fun remove(dataOperation: DataSpecificationOperation<ExpenseParticipant>, operationExecutor: OperationExecutor) {
        // Only ExpenseParticipantByIdsSpecification is handled. Other specifications build no
        // request and call neither listener.
        when (dataOperation.source) {
            is ExpenseParticipantByIdsSpecification -> {
                val specification = dataOperation.source as ExpenseParticipantByIdsSpecification

                // Query and add pass the token as accessToken, but removal sends it as an
                // authorization value with "Bearer " before it. The reply body is discarded, and
                // the success listener gets an empty list, which only signals that the removal
                // finished.
                val single = settlementsApi.endpoints().removeExpenseParticipant(
                        authorization = "Bearer ${SettlementsHawkManager.INSTANCE.token}", settlementId = specification.settlementId,
                        expenseId = specification.expenseId, participantId = specification.participantId
                ).map { emptyList<ExpenseParticipant>() }

                val runnableOperation = RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
                operationExecutor.run(dataOperation.withLoading, runnableOperation)
            }
        }
    }
}
