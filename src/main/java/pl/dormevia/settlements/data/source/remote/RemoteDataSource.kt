/*
 * Abstract base for remote data sources of one BaseModel type, each holding the SettlementsApi it
 * calls.
 */
package pl.dormevia.settlements.data.source.remote

import pl.dormevia.core.base.data.BaseDataSource
import pl.dormevia.core.base.data.BaseModel

abstract class RemoteDataSource<T : BaseModel>(
    open val settlementsApi: SettlementsApi
) : BaseDataSource<T>()
