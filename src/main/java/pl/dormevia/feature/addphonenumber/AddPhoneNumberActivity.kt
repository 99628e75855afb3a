/*
 * Hosts the add-phone-number screen by binding its layout to an AddPhoneViewModel, with setup done
 * before super.onCreate.
 */
package pl.dormevia.feature.addphonenumber

import android.os.Bundle
import app.base.BaseValidatedActivity
import app.databinding.ActivityAddPhoneNumberBinding
import phone.AddPhoneViewModel
import pl.dormevia.R

class AddPhoneNumberActivity : BaseValidatedActivity<ActivityAddPhoneNumberBinding, AddPhoneViewModel>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_add_phone_number, AddPhoneViewModel::class.java)
        super.onCreate(savedInstanceState)


    }
}
