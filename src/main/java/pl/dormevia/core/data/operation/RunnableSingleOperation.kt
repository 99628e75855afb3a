/*
 * Bundles a Single source with a success callback and an optional error callback, which defaults
 * to null.
 */
package pl.dormevia.core.data.operation

import io.reactivex.Single
import pl.dormevia.core.base.data.operation.BaseOperation

class RunnableSingleOperation<Type>(override val source: Single<Type>,
                                    val successListener: (result: Type) -> Unit,
                                    val errorListener: ((throwable: Throwable) -> Unit)? = null) : BaseOperation<Type>(source)
