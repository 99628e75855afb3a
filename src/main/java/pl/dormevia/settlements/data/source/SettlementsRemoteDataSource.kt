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
 * Each method builds one request from dataOperation.source and passes it to the executor with
 * withLoading. The API result reaches successListener, and failures reach errorListener.
 */
class SettlementsRemoteDataSource(
    override val settlementsApi: SettlementsApi
) : RemoteDataSource<Settlement>(settlementsApi) {


    override fun add(dataOperation: DataOperation<Settlement>, operationExecutor: OperationExecutor) {
        val operation = dataOperation.source
        // The endpoint wraps the created settlement in a response envelope. The map step unwraps
        // data so the listener gets a Settlement. The currency is sent as its symbol only.
        val runnableOperation = RunnableSingleOperation(
            single = settlementsApi.endpoints().createSettlement(
                SettlementsHawkManager.getToken(),
                operation.name,
                operation.description,
                operation.currency.symbol
            ).map { it.data },
            callback = dataOperation.successListener,
            errorCallback = dataOperation.errorListener
        )

        operationExecutor.run(dataOperation.withLoading, runnableOperation)
    }

    override fun update(dataOperation: DataOperation<Settlement>, operationExecutor: OperationExecutor) {
        val settlement = dataOperation.source
        // The id selects the settlement. Name, description, currency symbol and active are all
        // sent, so each must hold the value to keep, not only the changed field.
        val runnableOperation = RunnableSingleOperation(
            single = settlementsApi.endpoints().updateSettlement(
                settlement.id,
                SettlementsHawkManager.getToken(),
                settlement.name,
                settlement.description,
                settlement.currency.symbol,
                settlement.active
            ).map { it.data },
            callback = dataOperation.successListener,
            errorCallback = dataOperation.errorListener
        )

        operationExecutor.run(dataOperation.withLoading, runnableOperation)
    }

    override fun updateMultiple(dataOperation: DataOperation<List<Settlement>>, operationExecutor: OperationExecutor) {

    }

    override fun remove(dataOperation: DataSpecificationOperation<Settlement>, operationExecutor: OperationExecutor) {
        when (val specification = dataOperation.source) {
            is SettlementByIdSpecification -> {
                // Only this call sends the token with the "Bearer " prefix. The response body is
                // dropped, and the listener gets an empty list because remove listeners take a
                // list.
                val runnableQueryOperation = RunnableSingleOperation(
                    single = settlementsApi.endpoints().deleteSettlement(
                        "Bearer ${SettlementsHawkManager.getToken()}",
                        specification.id
                    ).map {
                        emptyList()
                    },
                    callback = dataOperation.successListener,
                    errorCallback = dataOperation.errorListener
                )
                operationExecutor.run(dataOperation.withLoading, runnableQueryOperation)
            }
        }
    }

    override fun query(dataOperation: DataSpecificationOperation<Settlement>, operationExecutor: OperationExecutor) {
        // Specifications other than the two handled here start no request, so neither listener is
        // called.
        when (val specification = dataOperation.source) {
            is AllSettlementsSpecification -> {
                val allOperation = RunnableSingleOperation(
                    single = settlementsApi.endpoints().getUserSettlements(
                        SettlementsHawkManager.getToken()
                    ).map { it.data },
                    callback = dataOperation.successListener,
                    errorCallback = dataOperation.errorListener
                )
                operationExecutor.run(dataOperation.withLoading, allOperation)
            }
            is SettlementByIdSpecification -> {
                // The single settlement is wrapped in a one-element list to fit the list-typed
                // query listener.
                val byIdOperation = RunnableSingleOperation(
                    single = settlementsApi.endpoints().getSettlement(
                        specification.id,
                        SettlementsHawkManager.getToken()
                    ).map { settlementSingleResponse ->
                        listOf(settlementSingleResponse.data)
                    },
                    callback = dataOperation.successListener,
                    errorCallback = dataOperation.errorListener
                )
                operationExecutor.run(dataOperation.withLoading, byIdOperation)
            }
        }
    }
}
