/*
 * Error listener that ignores every error, for requests whose failures need no handling.
 */
package e.a.a.withdraw

import pl.dormevia.core.data.model.DataErrorListener

/**
 * Null Object
 */
object NoOpErrorListener : DataErrorListener {
    override fun onError(throwable: Throwable?) {

    }
}
