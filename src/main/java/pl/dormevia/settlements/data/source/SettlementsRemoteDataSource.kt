/*
 * Turns settlement data operations into calls on the settlements API and hands them to an
 * operation executor. Each method reads the payload or specification from its operation and builds
 * a Single from an endpoint call that carries the token held by SettlementsHawkManager.INSTANCE.
 * It maps the response to the shape the listeners expect and wraps it, with the operation's
 * success and error listeners, in a RunnableSingleOperation. The executor runs that operation and
 * gets the operation's withLoading flag unchanged.
 */
package pl.dormevia.settlements.data.source

import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.data.operation.RunnableSingleOperation
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.data.source.remote.RemoteDataSource
import pl.dormevia.settlements.data.source.remote.SettlementsApi
import pl.dormevia.settlements.data.specification.settlement.AllSettlementsSpecification
import pl.dormevia.settlements.data.specification.settlement.SettlementByIdSpecification
import pl.dormevia.settlements.util.SettlementsHawkManager

/**
 * Overrides settlementsApi with the same instance it passes to RemoteDataSource, so this class and
 * its base hold one API object.
 */
class SettlementsRemoteDataSource(
    override val settlementsApi: SettlementsApi
) : RemoteDataSource<Settlement>(settlementsApi) {


    /**
     * Sends only the name, description and currency symbol. The success listener receives the
     * response's data field, not the payload it was given.
     */
    override fun add(dataOperation: DataOperation<Settlement>, operationExecutor: OperationExecutor) {
        val operation = dataOperation.source
        val runnableOperation = RunnableSingleOperation(
            source = settlementsApi.endpoints().createSettlement(
                SettlementsHawkManager.INSTANCE.token,
                operation.name,
                operation.description,
                operation.currency.symbol
            ).map { it.data },
            successListener = dataOperation.successListener,
            errorListener = dataOperation.errorListener
        )

        // withLoading passes through unchanged, so the caller of add decides whether a loading
        // state is shown.
        operationExecutor.run(dataOperation.withLoading, runnableOperation)
    }

    /**
     * Sends the settlement's id and every editable field, including the active flag. The listener
     * gets the response's data field, as in add.
     */
    override fun update(dataOperation: DataOperation<Settlement>, operationExecutor: OperationExecutor) {
        val settlement = dataOperation.source
        val runnableOperation = RunnableSingleOperation(
            source = settlementsApi.endpoints().updateSettlement(
                settlement.id,
                SettlementsHawkManager.INSTANCE.token,
                settlement.name,
                settlement.description,
                settlement.currency.symbol,
                settlement.active
            ).map { it.data },
            successListener = dataOperation.successListener,
            errorListener = dataOperation.errorListener
        )

        operationExecutor.run(dataOperation.withLoading, runnableOperation)
    }

    override fun updateMultiple(dataOperation: DataOperation<List<Settlement>>, operationExecutor: OperationExecutor) {

    }

    /**
     * Only SettlementByIdSpecification starts a request. Any other specification matches no
     * branch, so neither listener is ever called.
     */
    override fun remove(dataOperation: DataSpecificationOperation<Settlement>, operationExecutor: OperationExecutor) {
        when (val specification = dataOperation.source) {
            is SettlementByIdSpecification -> {
                // The token is passed here with a Bearer prefix, not bare as in the other calls.
                val runnableQueryOperation = RunnableSingleOperation(
                    source = settlementsApi.endpoints().deleteSettlement(
                        "Bearer ${SettlementsHawkManager.INSTANCE.token}",
                        specification.id
                    ).map {
                        // The response body is discarded and the success listener gets an empty
                        // list, since this listener takes a list, like query's.
                        emptyList()
                    },
                    successListener = dataOperation.successListener,
                    errorListener = dataOperation.errorListener
                )
                operationExecutor.run(dataOperation.withLoading, runnableQueryOperation)
            }
        }
    }

    override fun query(dataOperation: DataSpecificationOperation<Settlement>, operationExecutor: OperationExecutor) {
        // As in remove, a specification with no matching branch starts nothing and calls no
        // listener.
        when (val specification = dataOperation.source) {
            is AllSettlementsSpecification -> {
                // The data field of this response is passed to the listener as it is, as the list
                // of the user's settlements.
                val allOperation = RunnableSingleOperation(
                    source = settlementsApi.endpoints().getUserSettlements(
                        SettlementsHawkManager.INSTANCE.token
                    ).map { it.data },
                    successListener = dataOperation.successListener,
                    errorListener = dataOperation.errorListener
                )
                operationExecutor.run(dataOperation.withLoading, allOperation)
            }
            is SettlementByIdSpecification -> {
                // The single settlement is wrapped in a list so both branches feed the same
                // listener type. For example, a successful fetch by one id yields a one-element
                // list.
                val byIdOperation = RunnableSingleOperation(
                    source = settlementsApi.endpoints().getSettlement(
                        specification.id,
                        SettlementsHawkManager.INSTANCE.token
                    ).map { settlementSingleResponse ->
                        listOf(settlementSingleResponse.data)
                    },
                    successListener = dataOperation.successListener,
                    errorListener = dataOperation.errorListener
                )
                operationExecutor.run(dataOperation.withLoading, byIdOperation)
            }
        }
    }
}
