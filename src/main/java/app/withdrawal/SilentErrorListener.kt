/*
 * Error listener that discards every error it receives and does nothing else.
 */
package app.withdrawal

import pl.dormevia.core.data.model.DataErrorListener

object SilentErrorListener : DataErrorListener {
    @Override
    override fun onError(error: Throwable) {
        // Errors are ignored
    }
}
