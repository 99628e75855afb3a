/*
 * Defines the contract that every data source and repository implements: five operations, each
 * taking an operation description and an executor. Results come back through the operation's
 * listeners, not through return values.
 */
package pl.dormevia.core.base.data

import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.data.operation.DataSpecificationOperation
import pl.dormevia.core.data.operation.OperationExecutor

abstract class BaseDataSource<Item> {
    abstract fun add(
        dataOperation: DataOperation<Item>,
        operationExecutor: OperationExecutor,
    )

    abstract fun query(
        dataOperation: DataSpecificationOperation<Item>,
        operationExecutor: OperationExecutor,
    )

    abstract fun remove(
        dataOperation: DataSpecificationOperation<Item>,
        operationExecutor: OperationExecutor,
    )

    abstract fun update(
        dataOperation: DataOperation<Item>,
        operationExecutor: OperationExecutor,
    )

    /**
     * Takes a whole list in one operation; the repository uses it to store query results locally.
     */
    abstract fun updateMultiple(
        dataOperation: DataOperation<List<Item>>,
        operationExecutor: OperationExecutor,
    )
}
