/*
 * Pairs a remote data source with an optional local one. Each write goes to the remote first and
 * is mirrored locally only after the remote succeeds. Every operation begins with a connectivity
 * check run through the given executor. Its result is stored in hasInternetConnection and decides
 * which path runs. While offline, writes do nothing and neither listener is called, whereas
 * queries fall back to the local source. The caller's success listener is attached only to the
 * local call, so without a local source it is never invoked.
 */
package pl.dormevia.core.base.data

import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor
import pl.dormevia.core.data.operation.RunnableSingleOperation
import pl.dormevia.core.util.NetworkUtil

/**
 * Extends BaseDataSource, so a repository can be used wherever a data source is expected,
 * including as another repository's source.
 */
open class BaseRepository<I : BaseModel>(
    open val localDataSource: BaseDataSource<I>? = null,
    open val remoteDataSource: BaseDataSource<I>,
) : BaseDataSource<I>() {
    /**
     * Result of the most recent connectivity check. It starts as true until the first check
     * completes.
     */
    var hasInternetConnection = true

    /**
     * The caller's source and error listener go to the remote add, but its success listener is
     * replaced by the local write. The value the remote reports becomes the source of the local
     * add, and the caller's listeners are attached to that local add.
     */
    override fun add(dataOperation: DataOperation<I>, operationExecutor: OperationExecutor) {
        checkInternetConnection(dataOperation.withLoading, operationExecutor) { isAvailable ->
            if (isAvailable) {
                val remoteOperation = DataOperation(
                    source = dataOperation.source,
                    successListener = {
                        localDataSource?.add(
                            DataOperation(
                                it,
                                dataOperation.successListener,
                                dataOperation.errorListener,
                                dataOperation.withLoading
                            ),
                            operationExecutor = operationExecutor
                        )
                    },
                    errorListener = dataOperation.errorListener,
                    withLoading = dataOperation.withLoading
                )
                remoteDataSource.add(remoteOperation, operationExecutor = operationExecutor)
            }
        }
    }

    /**
     * Runs NetworkUtil.hasInternetConnection() through the executor with the caller's loading
     * flag, stores the answer, then passes it to isAvailable. On error it only prints the stack
     * trace and isAvailable is never called, so the requested operation does not run and none of
     * its listeners fire.
     */
    fun checkInternetConnection(
        withLoading: Boolean,
        operationExecutor: OperationExecutor,
        isAvailable: (Boolean) -> Unit,
    ) {
        operationExecutor.run(
            withLoading,
            RunnableSingleOperation(
                source = NetworkUtil.hasInternetConnection(),
                successListener = {
                    hasInternetConnection = it
                    isAvailable(it)
                },
                errorListener = {
                    it.printStackTrace()
                }
            )
        )
    }

    /**
     * Online, the list the remote returns is written locally through updateMultiple, and the
     * caller hears back from that local write. For example, a remote result of three items reaches
     * the caller only as whatever the local updateMultiple of those three reports.
     */
    override fun query(
        dataOperation: DataSpecificationOperation<I>,
        operationExecutor: OperationExecutor,
    ) {
        checkInternetConnection(dataOperation.withLoading, operationExecutor) { isAvailable ->
            if (isAvailable) {
                // Remote errors go straight to the caller's error listener; there is no fallback
                // to the local source on failure.
                val remoteOperation = DataSpecificationOperation(
                    source = dataOperation.source,
                    successListener = {
                        localDataSource?.updateMultiple(
                            DataOperation(
                                it,
                                dataOperation.successListener,
                                dataOperation.errorListener,
                                dataOperation.withLoading
                            ),
                            operationExecutor = operationExecutor
                        )
                    },
                    errorListener = dataOperation.errorListener,
                    withLoading = dataOperation.withLoading
                )
                remoteDataSource.query(remoteOperation, operationExecutor = operationExecutor)
            } else {
                // Offline, the caller's specification and listeners go directly to the local
                // source, so the caller receives locally stored data.
                val localOperation = DataSpecificationOperation(
                    source = dataOperation.source,
                    successListener = dataOperation.successListener,
                    errorListener = dataOperation.errorListener,
                    withLoading = dataOperation.withLoading
                )
                localDataSource?.query(localOperation, operationExecutor = operationExecutor)
            }
        }
    }

    /**
     * After the remote removal succeeds, its result value is ignored. The original specification
     * is reused to run the same removal locally.
     */
    override fun remove(
        dataOperation: DataSpecificationOperation<I>,
        operationExecutor: OperationExecutor,
    ) {
        checkInternetConnection(dataOperation.withLoading, operationExecutor) { isAvailable ->
            if (isAvailable) {
                val remoteOperation = DataSpecificationOperation(
                    source = dataOperation.source,
                    successListener = {
                        localDataSource?.remove(
                            DataSpecificationOperation(
                                dataOperation.source,
                                dataOperation.successListener,
                                dataOperation.errorListener,
                                dataOperation.withLoading
                            ),
                            operationExecutor = operationExecutor
                        )
                    },
                    errorListener = dataOperation.errorListener,
                    withLoading = dataOperation.withLoading
                )
                remoteDataSource.remove(remoteOperation, operationExecutor = operationExecutor)
            }
        }
    }

    /**
     * Uses the same remote-then-local order as add: the value the remote returns becomes the local
     * update's source and carries the caller's listeners.
     */
    override fun update(dataOperation: DataOperation<I>, operationExecutor: OperationExecutor) {
        checkInternetConnection(dataOperation.withLoading, operationExecutor) { isAvailable ->
            if (isAvailable) {
                val remoteOperation = DataOperation(
                    source = dataOperation.source,
                    successListener = {
                        localDataSource?.update(
                            DataOperation(
                                it,
                                dataOperation.successListener,
                                dataOperation.errorListener,
                                dataOperation.withLoading
                            ),
                            operationExecutor = operationExecutor
                        )
                    },
                    errorListener = dataOperation.errorListener,
                    withLoading = dataOperation.withLoading
                )
                remoteDataSource.update(remoteOperation, operationExecutor = operationExecutor)
            }
        }
    }

    /**
     * List counterpart of update; the list the remote returns, not the one sent, is what gets
     * stored locally.
     */
    override fun updateMultiple(
        dataOperation: DataOperation<List<I>>,
        operationExecutor: OperationExecutor,
    ) {
        checkInternetConnection(dataOperation.withLoading, operationExecutor) { isAvailable ->
            if (isAvailable) {
                val remoteOperation = DataOperation(
                    source = dataOperation.source,
                    successListener = {
                        localDataSource?.updateMultiple(
                            DataOperation(
                                it,
                                dataOperation.successListener,
                                dataOperation.errorListener,
                                dataOperation.withLoading
                            ),
                            operationExecutor = operationExecutor
                        )
                    },
                    errorListener = dataOperation.errorListener,
                    withLoading = dataOperation.withLoading
                )
                remoteDataSource.updateMultiple(remoteOperation, operationExecutor = operationExecutor)
            }
        }
    }
}
