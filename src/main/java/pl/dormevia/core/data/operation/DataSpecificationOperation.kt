/*
 * Pairs a Specification source with a success callback that takes a list of results, an error
 * callback and a withLoading flag.
 */
package pl.dormevia.core.data.operation

import pl.dormevia.core.base.data.operation.BaseOperation
import pl.dormevia.core.base.data.specification.Specification

class DataSpecificationOperation<Type>(override val source: Specification<Type>,
                                       val successListener: (List<Type>) -> Unit,
                                       val errorListener: (Throwable) -> Unit,
                                       val withLoading: Boolean) : BaseOperation<Type>(source)
