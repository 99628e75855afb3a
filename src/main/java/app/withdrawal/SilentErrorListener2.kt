/*
 * Drops every error it receives; the view model uses it for the express-cost request.
 */
package app.withdrawal

import pl.dormevia.core.data.model.DataErrorListener

object SilentErrorListener2 : DataErrorListener {
    @Override
    override fun onError(error: Throwable) {
        // Errors are ignored
    }
}
