package home

import com.orhanobut.logger.Logger
import pl.dormevia.core.data.model.DataErrorListener

/**
 * Stateless, so one shared object serves every caller; errors are only logged.
 */
object LogErrorListener : DataErrorListener {
    override fun onError(throwable: Throwable) {
        Logger.e(throwable, throwable.localizedMessage)
    }
}
