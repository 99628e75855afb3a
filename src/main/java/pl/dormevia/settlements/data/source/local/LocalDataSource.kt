/*
 * Provides a data source that stores nothing but still runs every operation through the executor,
 * so callers follow the same success path as with a remote source. Each method wraps a Single that
 * only yields Unit. On success it passes the listener either the operation's own payload (add,
 * update, updateMultiple) or an empty list (query, remove). Each operation's own error listener is
 * passed along, so a failed run reaches the caller the same way as a remote one.
 */
package pl.dormevia.settlements.data.source.local

import io.reactivex.Single
import pl.dormevia.core.base.data.BaseDataSource
import pl.dormevia.core.base.data.BaseModel
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.data.operation.RunnableSingleOperation

/**
 * Open, so subclasses can override any of these operations for one model type.
 */
open class LocalDataSource<T : BaseModel> : BaseDataSource<T>() {

    /**
     * The Single's Unit result is ignored. The listener is called with the payload it was given,
     * as if that payload had been saved.
     */
    override fun add(dataOperation: DataOperation<T>, operationExecutor: OperationExecutor) {
        // Single.fromCallable defers its empty block until subscription, so the success listener
        // fires only once the Single is subscribed, not while add runs.
        val runnableOperation = RunnableSingleOperation(
            source = Single.fromCallable {},
            successListener = {
                dataOperation.successListener(dataOperation.source)
            },
            errorListener = dataOperation.errorListener
        )
        operationExecutor.run(dataOperation.withLoading, runnableOperation)
    }

    /**
     * Same as add: the given item is echoed back unchanged.
     */
    override fun update(dataOperation: DataOperation<T>, operationExecutor: OperationExecutor) {
        val runnableOperation = RunnableSingleOperation(
            source = Single.fromCallable {},
            successListener = {
                dataOperation.successListener(dataOperation.source)
            },
            errorListener = dataOperation.errorListener
        )
        operationExecutor.run(dataOperation.withLoading, runnableOperation)
    }

    /**
     * Echoes the whole list back as it came. For example, three items in gives the same three
     * items out, in the same order.
     */
    override fun updateMultiple(dataOperation: DataOperation<List<T>>, operationExecutor: OperationExecutor) {
        val runnableOperation = RunnableSingleOperation(
            source = Single.fromCallable {},
            successListener = {
                dataOperation.successListener(dataOperation.source)
            },
            errorListener = dataOperation.errorListener
        )
        operationExecutor.run(dataOperation.withLoading, runnableOperation)
    }

    override fun query(dataOperation: DataSpecificationOperation<T>, operationExecutor: OperationExecutor) {
        // Nothing is stored, so a query finds nothing.
        val runnableOperation = RunnableSingleOperation(
            source = Single.fromCallable {},
            successListener = {
                dataOperation.successListener(emptyList())
            },
            errorListener = dataOperation.errorListener
        )
        operationExecutor.run(dataOperation.withLoading, runnableOperation)
    }

    override fun remove(dataOperation: DataSpecificationOperation<T>, operationExecutor: OperationExecutor) {
        // Nothing is stored, so the removal is done once the remote one is.
        val runnableOperation = RunnableSingleOperation(
            source = Single.fromCallable {},
            successListener = {
                dataOperation.successListener(emptyList())
            },
            errorListener = dataOperation.errorListener
        )
        // Even with nothing to delete, the operation still goes through the executor, so
        // withLoading and the listeners behave as for the other operations.
        operationExecutor.run(dataOperation.withLoading, runnableOperation)
    }
}
