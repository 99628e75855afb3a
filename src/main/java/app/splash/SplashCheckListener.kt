package app.splash

import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.feature.splash.SplashViewModel

class SplashCheckListener(val viewModel: SplashViewModel) : DataSuccessListener {
    override fun onSuccess(result: Any) {
        // A false result only shows a toast; neither the update check nor setup starts.
        val success = result as Boolean
        if (!success) {
            viewModel.runOnUiThread(SplashNetworkErrorToast(this))
        } else {
            SplashViewModel.checkForUpdate(viewModel)
        }
    }
}
