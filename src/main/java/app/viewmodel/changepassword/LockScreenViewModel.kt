/*
 * Runs the lock screen: each resume starts a fingerprint scan when the hardware, an enrolled
 * finger and the stored preference allow it, and otherwise shows the PIN keypad. Three observable
 * flags pick the visible panel, and setRecoveryMode and startPinSetup switch them together. login2
 * checks the typed account password with the server. On success it either clears the stored PIN
 * and closes, or moves to new-PIN setup, according to the mode flags set beforehand.
 */
package app.viewmodel.changepassword

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.github.ajalt.reprint.core.Reprint
import com.github.ajalt.reprint.core.RestartPredicates
import com.github.ajalt.reprint.rxjava2.RxReprint

import app.base.BaseViewModel

import app.databinding.LockscreenBinding

import com.orhanobut.hawk.Hawk

import io.reactivex.disposables.CompositeDisposable

import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.feature.lockscreen.LockScreenActivity

class LockScreenViewModel : BaseViewModel() {
    val disposables = CompositeDisposable()

    val password = ObservableField<String>()
    val message = ObservableField<String>()

    val keypadVisible = ObservableBoolean(false)
    @JvmField val pinSetupVisible = ObservableBoolean(false)
    @JvmField val recoveryVisible = ObservableBoolean(false)

    /**
     * Callers set these before login2. finishOnUnlock is checked first, so it wins when more than
     * one is true.
     */
    var finishOnUnlock = false
    var pinChangeRequested = false
    var pinRecoveryMode = false

    fun login2() {
        (activity as LockScreenActivity).showLoadingDialog()
        // The email stored in Hawk under EMAIL_ID is sent with the typed password; if none is
        // stored, null is passed.
        getData(Api.endpoints().login("YOUR_OAUTH_CLIENT_ID",
                Hawk.get<String>("EMAIL_ID", null), password.get()), DataSuccessListener {
            it as Response<*>
            (activity as LockScreenActivity).hideDialog()
            if (finishOnUnlock) {
                // The PIN entry is keyed by the stored email, so only the current account's PIN is
                // removed, and the authentication flag is switched off.
                Hawk.put<String?>("ENCRYPTED_PIN_SIX" + Hawk.get<String>("EMAIL_ID", null), null)
                Hawk.put("AUTHENTICATION_DESIRED", false)
                activity.finish()
            } else if (pinChangeRequested || pinRecoveryMode) {
                startPinSetup()
            }
        }, DataErrorListener {
            (activity as LockScreenActivity).hideDialog()
            hideKeyboard()
            showError(getString(R.string.wrong_password))
        })
    }

    override fun onResume() {
        super.onResume()
        // Cancelling first stops a scan left from an earlier resume from running alongside the new
        // one.
        Reprint.cancelAuthentication()
        if (Reprint.isHardwarePresent()) {
            if (Reprint.hasFingerprintRegistered()
                    && !pinSetupVisible.get()
                    && !recoveryVisible.get()
                    && Hawk.get("SHOULD_AUTHORIZE_FINGERPRINT", true)) {
                // restartTimeouts(5) lets Reprint restart a timed-out scan up to five times, and
                // bindToLifecycle ties the subscription to the view lifecycle.
                RxReprint.authenticate(RestartPredicates.restartTimeouts(5))
                        .compose(bindToLifecycle())
                        .subscribe(FingerprintResultConsumer(this))
                return
            }
        }
        // Without a fingerprint scan, the keypad shows unless setup or recovery is already on
        // screen.
        if (!pinSetupVisible.get() && !recoveryVisible.get()) {
            keypadVisible.set(true)
        }
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
        disposables.clear()
    }

    fun hideKeyboard() {
        if (activity.currentFocus != null) {
            val imm = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun showError(error: String) {
        (activity as LockScreenActivity).showErrorMessage(error, null)
    }

    fun setRecoveryMode(recoveryMode: Boolean) {
        pinRecoveryMode = recoveryMode
        // Recovery hides the keypad and asks for the account password instead; leaving recovery
        // restores the unlock keypad.
        if (recoveryMode) {
            setTitle(getString(R.string.recover_pin))
            message.set(getString(R.string.enter_password_to_reset_pin))
            keypadVisible.set(false)
            recoveryVisible.set(true)
        } else {
            setTitle(getString(R.string.unlock))
            recoveryVisible.set(false)
            keypadVisible.set(true)
            hideKeyboard()
        }
    }

    fun startPinSetup() {
        hideKeyboard()
        recoveryVisible.set(false)
        keypadVisible.set(true)
        pinSetupVisible.set(true)
        pinRecoveryMode = false
        postDelayed({ setTitle(getString(R.string.setup_new_pin)) }, 100)
    }

    fun setTitle(title: String) {
        ((activity as LockScreenActivity).binding as LockscreenBinding).toolbar.titleBigView.text = title
    }
}
