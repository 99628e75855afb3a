package app.splash

import android.util.Log
import android.widget.Toast
import com.google.android.play.core.tasks.OnFailureListener
import pl.dormevia.R
import pl.dormevia.feature.splash.SplashViewModel

class AppUpdateFailureListener(private val viewModel: SplashViewModel) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.e("LOL", "UPDATE CHECK FAIL")
        exception.printStackTrace()
        // The toast shows only on the first failure, since counter is raised after this check.
        if (viewModel.counter == 0) {
            Toast.makeText(viewModel.context, R.string.please_be_patient, Toast.LENGTH_LONG).show()
        }
        // Give up on the update check after the fourth failure and continue with setup
        if (++viewModel.counter >= 4) {
            viewModel.loadData()
            return
        }
        // Failures one to three retry here.
        SplashViewModel.checkForUpdate(viewModel)
    }
}
