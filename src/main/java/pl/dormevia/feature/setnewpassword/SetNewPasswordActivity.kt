/*
 * Screen for choosing a new password, backed by SetPasswordViewModel. Back is swallowed by an
 * empty onBackPressed override.
 */
package pl.dormevia.feature.setnewpassword

import android.os.Bundle
import app.base.BaseValidatedActivity
import app.databinding.ActivitySetNewPasswordBinding
import app.password.reset.SetPasswordViewModel
import pl.dormevia.R

class SetNewPasswordActivity : BaseValidatedActivity<ActivitySetNewPasswordBinding, SetPasswordViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_set_new_password, SetPasswordViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() {
        /* disable */
    }
}
