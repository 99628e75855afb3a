/*
 * Creates, updates and fetches the current user's chip-in for a settlement through the settlements
 * API. The participant id and the access token both come from SettlementsHawkManager.INSTANCE, not
 * from the operation's payload. Each implemented method builds a Single, maps the response to its
 * data field and passes it to the OperationExecutor with the operation's listeners and loading
 * flag.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.data.operation.RunnableSingleOperation
import pl.dormevia.settlements.data.model.SettlementChipinResponse
import pl.dormevia.settlements.data.source.remote.RemoteDataSource
import pl.dormevia.settlements.data.source.remote.SettlementsApi
import pl.dormevia.settlements.data.specification.settlementchipin.ChipinBySettlementIdSpecification
import pl.dormevia.settlements.util.SettlementsHawkManager

class SettlementChipinRemoteDataSource(override val settlementsApi: SettlementsApi) :
    RemoteDataSource<SettlementChipinResponse>(settlementsApi) {

    override fun add(
        dataOperation: DataOperation<SettlementChipinResponse>,
        operationExecutor: OperationExecutor
    ) {
        // The boolean includeChipinExpenseInfo is sent as an integer flag: true becomes 1 and
        // false becomes 0.
        val single = settlementsApi.endpoints().createSettlementChipin(
            settlementId = dataOperation.source.chipin.settlementId,
            participantId = SettlementsHawkManager.INSTANCE.userParticipantId,
            accessToken = SettlementsHawkManager.INSTANCE.token,
            content = dataOperation.source.chipin.content,
            includeChipinExpenseInfo = if (dataOperation.source.includeChipinExpenseInfo) 1 else 0
        ).map { it.data }
        operationExecutor.run(
            dataOperation.withLoading,
            RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
        )
    }

    override fun remove(
        dataOperation: DataSpecificationOperation<SettlementChipinResponse>,
        operationExecutor: OperationExecutor
    ) {
    }

    override fun query(
        dataOperation: DataSpecificationOperation<SettlementChipinResponse>,
        operationExecutor: OperationExecutor
    ) {
        val source = dataOperation.source
        // Only ChipinBySettlementIdSpecification is handled. For any other specification the !!
        // throws a NullPointerException right here, before anything reaches the executor. The
        // response is wrapped into a one-element list, and a failed request is replaced by an
        // empty list, so request errors on this path arrive as a successful empty result.
        val single = when (source) {
            is ChipinBySettlementIdSpecification -> settlementsApi.endpoints().getSettlementChipin(
                settlementId = source.settlementId,
                participantId = SettlementsHawkManager.INSTANCE.userParticipantId,
                accessToken = SettlementsHawkManager.INSTANCE.token
            )

            else -> null
        }!!
                .map { listOf(it.data) }
                .onErrorReturnItem(emptyList())
        operationExecutor.run(
            dataOperation.withLoading,
            RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
        )
    }

    override fun update(
        dataOperation: DataOperation<SettlementChipinResponse>,
        operationExecutor: OperationExecutor
    ) {
        // Unlike add, an update sends only the settlement id, the user's participant id, the token
        // and the content; no expense-info flag is passed.
        val single = settlementsApi.endpoints().updateSettlementChipin(
            settlementId = dataOperation.source.chipin.settlementId,
            participantId = SettlementsHawkManager.INSTANCE.userParticipantId,
            accessToken = SettlementsHawkManager.INSTANCE.token,
            content = dataOperation.source.chipin.content
        ).map { it.data }
        operationExecutor.run(
            dataOperation.withLoading,
            RunnableSingleOperation(single, dataOperation.successListener, dataOperation.errorListener)
        )
    }

    override fun updateMultiple(
        dataOperation: DataOperation<List<SettlementChipinResponse>>,
        operationExecutor: OperationExecutor
    ) {

    }
}
