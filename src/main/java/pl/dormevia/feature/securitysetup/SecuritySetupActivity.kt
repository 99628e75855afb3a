/*
 * Security setup screen that ignores Back and waits for an OK result from an activity it launched.
 * On request code 654 it saves the fingerprint preference to Hawk, closes itself and opens the
 * home screen.
 */
package pl.dormevia.feature.securitysetup

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import app.base.BaseValidatedActivity
import app.databinding.SecuritySetupBinding
import app.settings.SmsSettingsViewModel
import com.orhanobut.hawk.Hawk
import pl.dormevia.R
import pl.dormevia.feature.home.HomeActivity

class SecuritySetupActivity : BaseValidatedActivity<SecuritySetupBinding, SmsSettingsViewModel>() {

    override fun onViewModelInitialized(viewModel: SmsSettingsViewModel?) {
        super.onViewModelInitialized(viewModel)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_security_setup, SmsSettingsViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    /**
     * The empty override means Back does nothing, so the user cannot leave setup this way.
     */
    override fun onBackPressed() {
        /* disabled */
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            654 -> {
                // Save the fingerprint setting, then open the home screen
                binding.root.post {
                    viewModel.apply {
                        Hawk.put(
                            "SHOULD_AUTHORIZE_FINGERPRINT",
                            enabled
                        )
                        // The activity finishes before home starts, so setup does not stay in the
                        // back stack.
                        activity.finish()
                        HomeActivity.startHome(activity, true)
                    }
                }
            }
        }
    }
}
