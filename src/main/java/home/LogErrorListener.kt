package home

import com.orhanobut.logger.Logger
import pl.dormevia.DormeviaApplication
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.feature.home.HomeActivity

/**
 * Stateless, so one shared object serves every caller; errors are logged and home restarts.
 */
object LogErrorListener : DataErrorListener {
    override fun onError(throwable: Throwable) {
        Logger.e(throwable, throwable.localizedMessage)
        // The session is already cleared, so home restarts logged out here as well.
        HomeActivity.startHome(DormeviaApplication.appContext, true)
    }
}
