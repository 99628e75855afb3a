/*
 * Holds a phone number and an enabled flag for an SMS settings screen; creation just calls the
 * base class.
 */
package app.settings

import androidx.databinding.ObservableField
import app.base.BaseViewModel

class SmsSettingsViewModel : BaseViewModel() {
    val phoneNumber = ObservableField<String>()
    var enabled = false

    override fun onViewModelCreated() {
        super.onViewModelCreated()
    }
}
