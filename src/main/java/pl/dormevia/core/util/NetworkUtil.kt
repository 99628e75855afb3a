package pl.dormevia.core.util

import android.content.Context
import android.net.ConnectivityManager
import io.reactivex.Single
import pl.dormevia.DormeviaApplication

/**
 * Tells whether the device has a connected network, as the system reports it.
 */
object NetworkUtil {

    fun hasInternetConnection(): Single<Boolean> = Single.fromCallable {
        val manager = DormeviaApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        manager.activeNetworkInfo?.isConnected == true
    }
}
