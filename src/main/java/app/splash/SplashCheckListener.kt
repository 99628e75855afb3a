/*
 * Acts on the splash check's Boolean result: false posts a network error toast to the UI thread,
 * and true starts the app update check.
 */
package app.splash

import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.feature.splash.SplashViewModel

class SplashCheckListener<VM : SplashViewModel>(val viewModel: VM) : DataSuccessListener<Boolean> {
    override fun onSuccess(result: Boolean) {
        val success = result as Boolean
        if (!success) {
            // After a false result, no update check follows.
            viewModel.runOnUiThread(SplashNetworkErrorToast(this))
        } else {
            SplashViewModel.checkForUpdate(viewModel)
        }
    }
}
