/*
 * Splash view model that counts app launches in Hawk and decides whether to ask Google Play for an
 * update before it loads data.
 */
package pl.dormevia.feature.splash

import app.base.load.LoadViewModel
import app.splash.AppUpdateFailureListener
import app.splash.AppUpdateSuccessListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.orhanobut.hawk.Hawk
import pl.dormevia.BuildConfig

class SplashViewModel : LoadViewModel() {
    var counter: Int = 0

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        // A missing key reads as 0, so the first launch stores 1 and the second stores 2.
        var launchCount = Hawk.get("APP_LAUNCHED_COUNT", 0)
        launchCount++
        Hawk.put("APP_LAUNCHED_COUNT", launchCount)
    }
    val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(applicationContext) }

    companion object {
        fun checkForUpdate(viewModel: SplashViewModel) {
            // Only the prod flavor queries Play, and its success and failure listeners receive the
            // view model so they can continue from there. Other flavors call loadData directly.
            if (BuildConfig.FLAVOR == "prod") {
                viewModel.appUpdateManager.appUpdateInfo
                        .addOnSuccessListener(AppUpdateSuccessListener(viewModel))
                        .addOnFailureListener(AppUpdateFailureListener(viewModel))
            } else {
                viewModel.loadData()
            }
        }
    }
}
