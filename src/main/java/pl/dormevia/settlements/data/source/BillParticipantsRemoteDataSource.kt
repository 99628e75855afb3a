/*
 * Serves BillParticipant records from the settlements API. Each supported call builds a request
 * from the operation's source and maps the response. It then hands the request, with the
 * operation's success and error listeners, to the OperationExecutor, forwarding the withLoading
 * flag unchanged. The token is read from SettlementsHawkManager.INSTANCE when each call is made,
 * so a request carries whatever token is held at that moment. Update calls send nothing.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.data.operation.RunnableSingleOperation
import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.data.source.remote.RemoteDataSource
import pl.dormevia.settlements.data.source.remote.SettlementsApi
import pl.dormevia.settlements.data.specification.billparticipant.BillParticipantByIdsSpecification
import pl.dormevia.settlements.data.specification.billparticipant.BillParticipantsBySettlementIdSpecification
import pl.dormevia.settlements.util.SettlementsHawkManager

class BillParticipantsRemoteDataSource(override val settlementsApi: SettlementsApi)
    : RemoteDataSource<BillParticipant>(settlementsApi) {

    /**
     * Assigns a participant to a settlement, taking the settlement id, the participant's id and
     * the participant type from the source BillParticipant. The response data is delivered to the
     * success listener.
     */
    override fun add(
        dataOperation: DataOperation<BillParticipant>,
        operationExecutor: OperationExecutor
    ) {
        settlementsApi.endpoints().assignBillParticipant(
            settlementId = dataOperation.source.settlementId,
            accessToken = SettlementsHawkManager.INSTANCE.token,
            participantId = dataOperation.source.participant.id,
            participantType = dataOperation.source.participantType
        ).map { it.data }
            .let {
                operationExecutor.run(
                    dataOperation.withLoading,
                    RunnableSingleOperation(it, dataOperation.successListener, dataOperation.errorListener)
                )
            }
    }

    /**
     * Does nothing, as does update below: no request is made and neither listener is invoked, so a
     * caller waiting on a result gets no callback.
     */
    override fun updateMultiple(
        dataOperation: DataOperation<List<BillParticipant>>,
        operationExecutor: OperationExecutor
    ) {
        // do nothing
    }

    override fun update(
        dataOperation: DataOperation<BillParticipant>,
        operationExecutor: OperationExecutor
    ) {
        // do nothing
    }

    /**
     * Removes one participant from a settlement, but only for a BillParticipantByIdsSpecification.
     * Any other specification falls through the when with no request and no callback.
     */
    override fun remove(
        dataOperation: DataSpecificationOperation<BillParticipant>,
        operationExecutor: OperationExecutor
    ) {
        when (val specification = dataOperation.source) {
            is BillParticipantByIdsSpecification -> {
                // This endpoint takes a full authorization value, so the token is prefixed with
                // Bearer here, unlike the accessToken argument the other calls pass.
                settlementsApi.endpoints().removeBillParticipant(
                    authorization = "Bearer ${SettlementsHawkManager.INSTANCE.token}",
                    settlementId = specification.settlementId,
                    participantId = specification.participantId
                ).map { emptyList<BillParticipant>() }
                    .let {
                        // The response body is dropped by mapping it to an empty list, so the
                        // success listener only signals that the removal completed.
                        operationExecutor.run(
                            dataOperation.withLoading,
                            RunnableSingleOperation(it, dataOperation.successListener, dataOperation.errorListener)
                        )
                    }
            }
        }
    }

    /**
     * Loads the participants of the settlement whose id the
     * BillParticipantsBySettlementIdSpecification carries and delivers the response data to the
     * success listener. Other specification types make no request.
     */
    override fun query(
        dataOperation: DataSpecificationOperation<BillParticipant>,
        operationExecutor: OperationExecutor
    ) {
        when (val specification = dataOperation.source) {
            is BillParticipantsBySettlementIdSpecification -> {
                settlementsApi.endpoints().getBillParticipants(
                    accessToken = SettlementsHawkManager.INSTANCE.token,
                    settlementId = specification.id
                ).map { it.data }
                    .let {
                        operationExecutor.run(
                            dataOperation.withLoading,
                            RunnableSingleOperation(it, dataOperation.successListener, dataOperation.errorListener)
                        )
                    }
            }
        }
    }
}
