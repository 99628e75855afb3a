package app.auth.phoneverification

import pl.dormevia.core.data.model.DataOnCompleteListener

/**
 * Passed where a completion listener is required; completion is signalled through onNext.
 */
object NoOpCompleteListener : DataOnCompleteListener {
    override fun onComplete() {
        // nothing to do on completion
    }
}
