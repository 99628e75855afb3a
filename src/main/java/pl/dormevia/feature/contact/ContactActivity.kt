/*
 * Contact screen that binds the contact layout to a TextInputViewModel by registering both with
 * the validated base activity before calling its onCreate.
 */
package pl.dormevia.feature.contact

import android.os.Bundle
import app.base.BaseValidatedActivity
import app.databinding.ActivityContactBinding
import e.a.a.input.TextInputViewModel
import pl.dormevia.R

class ContactActivity : BaseValidatedActivity<ActivityContactBinding, TextInputViewModel>() {
  override fun onCreate(savedInstanceState: Bundle?) {
    setupViewModel(R.layout.activity_contact, TextInputViewModel::class.java)
    super.onCreate(savedInstanceState)
  }
}
