/*
 * Talks to the settlements API about debts between settlement participants: settling a debt,
 * reading a debt amount and listing who owes whom. All five standard data-source overrides are
 * empty, so the work goes through three extra public methods that are reachable only through this
 * type. Each method checks the specification type and builds the request from the token and
 * userParticipantId held in SettlementsHawkManager.INSTANCE. It maps the response into a list and
 * runs it through the OperationExecutor with the operation's listeners. A specification of any
 * other type makes no request and calls no listener.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.data.operation.RunnableSingleOperation
import pl.dormevia.settlements.data.model.DebtAmount
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant
import pl.dormevia.settlements.data.source.remote.RemoteDataSource
import pl.dormevia.settlements.data.source.remote.SettlementsApi
import pl.dormevia.settlements.data.specification.debtsummaryparticipant.DebtAmountByParticipantIdSpecification
import pl.dormevia.settlements.data.specification.debtsummaryparticipant.DebtAmountSpecification
import pl.dormevia.settlements.data.specification.debtsummaryparticipant.SettleDebtSummaryByIdsSpecification
import pl.dormevia.settlements.util.SettlementsHawkManager

class DebtSummaryParticipantsRemoteDataSource(
    override val settlementsApi: SettlementsApi
) : RemoteDataSource<DebtSummaryParticipant>(settlementsApi) {

    /**
     * Empty, like the four overrides below it: no request is sent and neither listener is ever
     * called.
     */
    override fun add(
        dataOperation: DataOperation<DebtSummaryParticipant>,
        operationExecutor: OperationExecutor
    ) {
        // do nothing
    }

    override fun updateMultiple(
        dataOperation: DataOperation<List<DebtSummaryParticipant>>,
        operationExecutor: OperationExecutor
    ) {
        // do nothing
    }

    override fun update(
        dataOperation: DataOperation<DebtSummaryParticipant>,
        operationExecutor: OperationExecutor
    ) {
        // do nothing
    }

    override fun remove(
        dataOperation: DataSpecificationOperation<DebtSummaryParticipant>,
        operationExecutor: OperationExecutor
    ) {
        // do nothing
    }

    override fun query(
        dataOperation: DataSpecificationOperation<DebtSummaryParticipant>,
        operationExecutor: OperationExecutor
    ) {
        // do nothing
    }

    /**
     * Settles the debt between the held userParticipantId and specification.participantId. The
     * response is replaced by an empty list, so success only signals completion.
     */
    fun settleDebt(
        dataOperation: DataSpecificationOperation<DebtSummaryParticipant>,
        operationExecutor: OperationExecutor
    ) {
        val specification = dataOperation.source
        if (specification is SettleDebtSummaryByIdsSpecification) {
            // participantId is always the held participant and settleParticipantId is always the
            // other side; only someoneParticipantId follows the debt's direction. For example,
            // with a held id of 3 and a specification id of 7, it is 7 when userOwesSomeone is
            // true and 3 when it is false.
            settlementsApi.endpoints().settleDebt(
                settlementId = specification.settlementId,
                participantId = SettlementsHawkManager.INSTANCE.userParticipantId,
                settleParticipantId = specification.participantId,
                accessToken = SettlementsHawkManager.INSTANCE.token,
                // the paid one is whoever the debt is owed to
                someoneParticipantId = if (specification.userOwesSomeone) specification.participantId
                    else SettlementsHawkManager.INSTANCE.userParticipantId
            ).map { emptyList<DebtSummaryParticipant>() }
                .let { operationExecutor.run(dataOperation.withLoading, RunnableSingleOperation(it, dataOperation.successListener, dataOperation.errorListener)) }
        }
    }

    /**
     * Reads the held participant's debt amount in the given settlement. The single DebtAmount in
     * the response is wrapped in a one-element list before it reaches the success listener.
     */
    fun getDebtAmount(
        dataOperation: DataSpecificationOperation<DebtAmount>,
        operationExecutor: OperationExecutor
    ) {
        val specification = dataOperation.source
        if (specification is DebtAmountSpecification) {
            settlementsApi.endpoints().getDebtAmount(
                settlementId = specification.settlementId,
                participantId = SettlementsHawkManager.INSTANCE.userParticipantId,
                accessToken = SettlementsHawkManager.INSTANCE.token
            ).map { listOf(it.data) }
            .let { operationExecutor.run(dataOperation.withLoading, RunnableSingleOperation(it, dataOperation.successListener, dataOperation.errorListener)) }
        }
    }

    /**
     * Lists participants on one side of the held participant's debts: iOwe set to true requests
     * those the held participant owes, and false requests those who owe it. Both endpoints take
     * the same three arguments, so the if expression only picks the request, and the shared map
     * and executor step apply to either branch.
     */
    fun getDebtAmountByParticipant(
        dataOperation: DataSpecificationOperation<DebtSummaryParticipant>,
        operationExecutor: OperationExecutor
    ) {
        val specification = dataOperation.source
        if (specification is DebtAmountByParticipantIdSpecification) {
            if(specification.iOwe) {
                settlementsApi.endpoints().getParticipantsThatIOwe(
                    settlementId = specification.settlementId,
                    participantId = SettlementsHawkManager.INSTANCE.userParticipantId,
                    accessToken = SettlementsHawkManager.INSTANCE.token
                )
            } else {
                settlementsApi.endpoints().getParticipantsThatOweMe(
                    settlementId = specification.settlementId,
                    participantId = SettlementsHawkManager.INSTANCE.userParticipantId,
                    accessToken = SettlementsHawkManager.INSTANCE.token
                )
            }.map { it.data }
            .let { operationExecutor.run(dataOperation.withLoading, RunnableSingleOperation(it, dataOperation.successListener, dataOperation.errorListener)) }
        }
    }
}
