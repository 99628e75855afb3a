/*
 * Runnable that shows the long splash network error toast, using the context of the listener's
 * view model.
 */
package app.splash

import android.widget.Toast
import pl.dormevia.R

class SplashNetworkErrorToast(private val splashListener: SplashCheckListener<*>) : Runnable {
    override fun run() {
        Toast.makeText(splashListener.viewModel.context,
                R.string.toast_splash_network_error,
                Toast.LENGTH_LONG).show()
    }
}
