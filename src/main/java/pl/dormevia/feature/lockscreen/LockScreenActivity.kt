/*
 * Runs a lock screen in one of four modes chosen from intent extras: first-time PIN setup,
 * password entry before adding a PIN, password entry before removing one, or a plain unlock. The
 * two companion launchers set the extras, and onViewModelInitialized reads them back. Callbacks on
 * the view model's recoveryVisible and keypadVisible flags flip a ViewFlipper to the password or
 * PIN container whenever a flag turns true. Back handling depends on the view model's recovery
 * mode, its finish flags and whether PIN setup is showing.
 */
package pl.dormevia.feature.lockscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.base.BaseValidatedActivity
import app.databinding.LockscreenBinding
import app.viewmodel.changepassword.LockScreenViewModel

import androidx.databinding.Observable

import pl.dormevia.R

class LockScreenActivity : BaseValidatedActivity<LockscreenBinding, LockScreenViewModel>() {

    companion object {
        @JvmStatic
        fun launch(activity: Activity, newPin: Boolean) {
            val intent = Intent(activity, LockScreenActivity::class.java)
                .putExtra("PreferencesActivity:NEW_PIN_EXTRA", newPin)
                .setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun launchForResult(activity: Activity, newPin: Boolean, forRemoval: Boolean) {
            val intent = Intent(activity, LockScreenActivity::class.java)
                .putExtra("PreferencesActivity:NEW_PIN_EXTRA", newPin)
                .putExtra("PreferencesActivity:FOR_REMOVAL_EXTRA", forRemoval)
            activity.startActivityForResult(intent, 654)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_lockscreen, LockScreenViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onViewModelInitialized(viewModel: LockScreenViewModel?) {
        super.onViewModelInitialized(viewModel)
        // Both callbacks are added before the mode is picked below, so the
        // recoveryVisible.set(true) calls there already flip the view. ObservableBoolean notifies
        // only when the value actually changes.
        viewModel?.recoveryVisible!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (this@LockScreenActivity.viewModel.recoveryVisible.get()) {
                    // Flip until the password view is the current one
                    while (binding.viewFlipper.currentView.id != R.id.password_container) {
                        binding.viewFlipper.showNext()
                    }
                }
            }
        })
        viewModel.keypadVisible.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (this@LockScreenActivity.viewModel.keypadVisible.get()) {
                    // Flip until the PIN view is the current one
                    while (binding.viewFlipper.currentView.id != R.id.pin_container) {
                        binding.viewFlipper.showNext()
                    }
                }
            }
        })

        val newPin = intent.getBooleanExtra("PreferencesActivity:NEW_PIN_EXTRA", false)
        val forRemoval = intent.getBooleanExtra("PreferencesActivity:FOR_REMOVAL_EXTRA", false)
        // Neither launcher in this class sets this extra, so it is true only when another caller
        // puts it on the intent.
        val initialSetup = intent.getBooleanExtra("PreferencesActivity:OBLIGATORY_INITIAL_SETUP_EXTRA", false)

        // Checks run in priority order: initial setup beats newPin, which beats forRemoval. For
        // example, newPin=true with forRemoval=true takes the add-PIN path and leaves
        // finishOnUnlock false.
        if (initialSetup) {
            viewModel.startPinSetup()
        } else if (newPin) {
            viewModel.pinChangeRequested = true
            viewModel.setTitle(viewModel.getString(R.string.enter_password))
            viewModel.message.set(viewModel.getString(R.string.enter_password_to_add_pin))
            viewModel.recoveryVisible.set(true)
        } else if (forRemoval) {
            viewModel.finishOnUnlock = true
            viewModel.setTitle(viewModel.getString(R.string.enter_password))
            viewModel.message.set(viewModel.getString(R.string.enter_password_to_remove_pin))
            viewModel.recoveryVisible.set(true)
        } else {
            viewModel.setTitle(viewModel.getString(R.string.unlock))
        }
    }

    /**
     * super.onBackPressed is never called. While PIN setup is visible outside recovery mode, back
     * does nothing. Change or removal flows close only this activity. A plain unlock closes the
     * whole task affinity.
     */
    override fun onBackPressed() {
        if (viewModel.pinRecoveryMode) {
            viewModel.setRecoveryMode(false)
        } else if (viewModel.finishOnUnlock || viewModel.pinChangeRequested) {
            if (!viewModel.pinSetupVisible.get()) {
                viewModel.activity.finish()
            }
        } else if (!viewModel.pinSetupVisible.get()) {
            viewModel.activity.finishAffinity()
        }
    }

    override fun isSecureScreen(): Boolean = true
}
