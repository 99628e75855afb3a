/*
 * Hosts the password-change screen by registering its layout and an InputViewModel before
 * super.onCreate, and leaves all input handling to that view model and the base activity.
 */
package pl.dormevia.feature.safetychangepassword

import android.os.Bundle
import app.base.BaseValidatedActivity
import app.databinding.ChangePasswordActivityBinding
import textinput.InputViewModel
import pl.dormevia.R

class SafetyChangePasswordActivity : BaseValidatedActivity<ChangePasswordActivityBinding, InputViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_safety_change_password, InputViewModel::class.java)
        super.onCreate(savedInstanceState)
    }
}
