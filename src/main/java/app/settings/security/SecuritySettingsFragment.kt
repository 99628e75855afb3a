/*
 * View model for security settings: it tracks whether a PIN is stored, reloads the user profile
 * behind a loading dialog on every resume, and saves switch toggles to Hawk. On an activity result
 * with request code 654, it re-reads the PIN state, logs a lockscreen analytics event and shows a
 * message only when that state changed.
 */
package app.settings.security

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import app.base.BaseViewModel
import com.github.ajalt.reprint.core.Reprint
import com.rm.rmswitch.RMSwitch
import com.orhanobut.hawk.Hawk
import pl.dormevia.R
import pl.dormevia.DormeviaApplication
import pl.dormevia.api.Api
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.core.util.AnalyticsManager
import pl.dormevia.feature.preferences.PreferencesActivity
import pl.dormevia.model.DormeviaAnalyticsEvent
import pl.dormevia.util.HawkManager
import pl.dormevia.util.TokenManager

class SecuritySettingsFragment : BaseViewModel() {

    val pinSet: ObservableBoolean
    val fingerprintEnabled = ObservableBoolean(false)

    var user: UserData? = null

    init {
        // The encrypted PIN is stored under a key suffixed with the user's e-mail
        val encryptedPin = Hawk.get<String?>("ENCRYPTED_PIN_SIX" + Hawk.get<String?>("EMAIL_ID", null), null)
        // With no EMAIL_ID stored, the concatenation above yields ENCRYPTED_PIN_SIX followed by
        // the text null as the key.
        pinSet = ObservableBoolean(encryptedPin != null)
    }

    override fun onViewModelCreated() {
        super.onViewModelCreated()
        setTitleMiddle(getString(R.string.settings))
    }

    override fun onResume() {
        super.onResume()
        (activity as PreferencesActivity).showLoadingDialog()
        // The activity must be a PreferencesActivity. Both the success and error paths hide the
        // loading dialog, and on error user keeps its previous value.
        getData(Api.endpoints().getUser(TokenManager.INSTANCE.getToken()),(DataSuccessListener { response ->
            user = (response as Response).data as UserData?
            (activity as PreferencesActivity).hideDialog()
        }), DataErrorListener { throwable ->
            throwable.printStackTrace()
            (activity as PreferencesActivity).hideDialog()
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 654) {
            // Captured before pinSet is refreshed, so the comparison below can tell a newly set
            // PIN from a deleted one.
            val wasPinSet = pinSet.get()

            pinSet.set(HawkManager.INSTANCE.getPinKey() != null)
            val bundle = Bundle()
            bundle.putString(DormeviaAnalyticsEvent.FINGER_ON.eventName, pinSet.get().toString())
            AnalyticsManager.instance(applicationContext as DormeviaApplication).logEvent(HawkManager.INSTANCE, DormeviaAnalyticsEvent.LOCKSCREEN_ACTION, bundle)
            // A change from false to true shows the set message and true to false shows the
            // deleted one. An unchanged state shows nothing, though the event above is still
            // logged.
            if (pinSet.get() && !wasPinSet) {
                (activity as PreferencesActivity).showSuccessMessage(getString(R.string.pin_has_been_set), null)
            } else if (!pinSet.get() && wasPinSet) {
                (activity as PreferencesActivity).showSuccessMessage(getString(R.string.pin_has_been_deleted), null)
            }
        }
    }

    fun isFingerprintAvailable(): Boolean {
        // Returns true only when fingerprint hardware exists and at least one fingerprint is
        // registered.
        if (Reprint.isHardwarePresent()) {
            return Reprint.hasFingerprintRegistered()
        }
        return false
    }

    fun onSettingToggled(rm: RMSwitch?, isChecked: Boolean) {
        // Dispatches on the switch's view id. A null switch or an unlisted id changes nothing;
        // otherwise the new state is stored under that switch's Hawk key.
        when (rm?.id) {
            null -> {
            }
            R.id.rm_switch_notifications -> {
                Hawk.put("PUSH_NOTIFICATIONS_ENABLED", isChecked)
            }
            R.id.rm_switch_analytics -> {
                Hawk.put("IS_ANALYTICS_ALLOWED", isChecked)
            }
            R.id.rm_switch_unlock_finger -> {
                // Besides storing the toggle, logs a lockscreen event carrying the new fingerprint
                // setting.
                Hawk.put("SHOULD_AUTHORIZE_FINGERPRINT", isChecked)
                val bundle = Bundle()
                bundle.putString(DormeviaAnalyticsEvent.FINGER_ON.eventName, isChecked.toString())
                AnalyticsManager.instance(applicationContext as DormeviaApplication).logEvent(HawkManager.INSTANCE, DormeviaAnalyticsEvent.LOCKSCREEN_ACTION, bundle)
            }
        }
    }
}
