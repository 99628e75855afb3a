/*
 * Bundles a Flowable source with a per-item callback, an optional error callback and a completion
 * callback, which OperationExecutor calls as the stream emits.
 */
package pl.dormevia.core.data.operation

import io.reactivex.Flowable
import pl.dormevia.core.base.data.operation.BaseOperation

class RunnableFlowableOperation<Type>(override val source: Flowable<Type>,
                                      val nextItemListener: (item: Type) -> Unit,
                                      val errorListener: ((throwable: Throwable) -> Unit)?,
                                      val completeListener: () -> Unit) : BaseOperation<Type>(source)
