/*
 * Settles debts for debt summary participants. The settle request goes through the remote source
 * first, and the participants it returns are then written locally through updateMultiple. The
 * caller's success listener is handed to that local update rather than to the remote call.
 */
package pl.dormevia.settlements.data.repository

import pl.dormevia.core.base.data.BaseRepository
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant
import pl.dormevia.settlements.data.source.DebtSummaryParticipantsLocalDataSource
import pl.dormevia.settlements.data.source.DebtSummaryParticipantsRemoteDataSource

class DebtSummaryParticipantsRepository(
        override val localDataSource: DebtSummaryParticipantsLocalDataSource,
        override val remoteDataSource: DebtSummaryParticipantsRemoteDataSource
) : BaseRepository<DebtSummaryParticipant>(localDataSource, remoteDataSource)
{
    /**
     * The incoming source, errorListener and withLoading flag are reused for both steps, so a
     * failure in either step reaches the same error listener.
     */
    fun settleDebt(dataOperation: DataSpecificationOperation<DebtSummaryParticipant>, operationExecutor: OperationExecutor) {
        // Nothing in this method runs unless the check reports a connection.
        checkInternetConnection(dataOperation.withLoading, operationExecutor = operationExecutor) { isInternetAvailable ->
            if (isInternetAvailable) {
                val settleOperation: DataSpecificationOperation<DebtSummaryParticipant> = DataSpecificationOperation(dataOperation.source, {
                    // The list produced by the remote step is wrapped with the original listeners,
                    // so local storage is updated before success is reported.
                    val operation: DataOperation<List<DebtSummaryParticipant>> = DataOperation(it, dataOperation.successListener, dataOperation.errorListener, dataOperation.withLoading)
                    localDataSource.updateMultiple(operation, operationExecutor)
                }, dataOperation.errorListener, dataOperation.withLoading)

                remoteDataSource.settleDebt(settleOperation, operationExecutor)
            }
        }
    }
}
