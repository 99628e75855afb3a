/*
 * Handles the Play Core update check on the splash screen. When an update is available, or a
 * developer-triggered update is already in progress, it starts an immediate update flow. If there
 * is no update, or the flow cannot be started, it goes on to the view model's loadData.
 */
package app.splash

import android.content.IntentSender
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import pl.dormevia.feature.splash.SplashViewModel

class AppUpdateSuccessListener(private val viewModel: SplashViewModel) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
        Log.e("LOL", "SUCCESS LISTENER: ${appUpdateInfo.updateAvailability()}")
        // Both states start the same immediate flow, so an update already in progress is resumed
        // rather than skipped.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                // The result comes back to the view model's activity with request code 666; on
                // this path loadData is not called here.
                viewModel.appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        viewModel.activity,
                        666
                )
                Log.e("LOL", "UPDATE FLOW STARTED")
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
                Log.e("LOL", "ERROR")
                // A flow that fails to start does not stop the app; setup goes on as if there were
                // no update.
                viewModel.loadData()
            }
        } else {
            Log.e("LOL", "NO UPDATE, RUN SETUP")
            viewModel.loadData()
        }
    }
}
