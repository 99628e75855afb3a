/*
 * Error listener that does nothing with any failure, including a null throwable.
 */
package app.splash

import pl.dormevia.core.data.model.DataErrorListener

object NoOpErrorListener : DataErrorListener {
    override fun onError(throwable: Throwable?) {
    }
}
