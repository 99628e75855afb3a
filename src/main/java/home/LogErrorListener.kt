package home

import f.j.b.e_2
import pl.dormevia.core.data.model.DataErrorListener

/**
 * Stateless, so one shared object serves every caller; errors are only logged.
 */
object LogErrorListener : DataErrorListener {
    override fun onError(throwable: Throwable) {
        e_2.d(throwable, throwable.localizedMessage)
    }
}
