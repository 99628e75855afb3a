/*
 * Bundles a source with success and error callbacks and a withLoading flag for one operation.
 */
package pl.dormevia.core.data.operation

import pl.dormevia.core.base.data.operation.BaseOperation

class DataOperation<Type>(override val source: Type,
                          val successListener: (Type) -> Unit,
                          val errorListener: (Throwable) -> Unit,
                          val withLoading: Boolean) : BaseOperation<Type>(source)
