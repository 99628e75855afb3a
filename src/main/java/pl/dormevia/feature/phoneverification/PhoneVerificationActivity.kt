/*
 * Opens phone verification with the keyboard shown and puts the AdditionalAuthorization from the
 * intent into the view model. Only the "email_link_and_sms_code" method turns on initial setup.
 * That mode also reports whether a non-empty phone number is already stored under Hawk's "PHONE"
 * key.
 */
package pl.dormevia.feature.phoneverification

import android.os.Bundle

import app.base.BaseValidatedActivity
import app.databinding.PhoneVerificationBinding
import app.auth.phoneverification.PhoneVerificationViewModel

import com.orhanobut.hawk.Hawk

import pl.dormevia.R
import pl.dormevia.core.data.model.authorization.AdditionalAuthorization
import pl.dormevia.core.util.KeyboardUtils

class PhoneVerificationActivity : BaseValidatedActivity<PhoneVerificationBinding, PhoneVerificationViewModel>() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_phone_verification, PhoneVerificationViewModel::class.java)
        super.onCreate(savedInstanceState)
        KeyboardUtils.showKeyboard(this)
        // Stays null when the intent has no AUTH_EXTRA, and the rest of onCreate is then skipped.
        viewModel.authorization.set(intent.getParcelableExtra<AdditionalAuthorization>("AUTH_EXTRA"))
        val additionalAuthorization = viewModel.authorization.get()
        if (additionalAuthorization != null) {
            if ("email_link_and_sms_code" == additionalAuthorization.method) {
                viewModel.initialSetup.set(true)
                val phoneNumber: String? = Hawk.get("PHONE", null)
                // An empty stored string counts as not stored, so phoneNumberStored stays unset.
                if (phoneNumber != null && phoneNumber.isNotEmpty()) {
                    viewModel.phoneNumberStored.set(true)
                }
            }
        }
    }
}
