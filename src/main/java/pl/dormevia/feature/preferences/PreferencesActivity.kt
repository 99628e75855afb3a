/*
 * Shows the security preferences screen. Its view model type is SecuritySettingsFragment. The
 * fingerprint, push and analytics switches all report toggles to the view model's single
 * onSettingToggled handler. Label one is shown or hidden as fingerprintEnabled changes.
 */
package pl.dormevia.feature.preferences

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableBoolean

import app.base.BaseValidatedActivity
import app.databinding.ActivityPreferencesBinding
import app.settings.security.RMSwitchListener
import app.settings.security.SecuritySettingsFragment

import androidx.databinding.Observable

import pl.dormevia.R

class PreferencesActivity : BaseValidatedActivity<ActivityPreferencesBinding, SecuritySettingsFragment>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_preferences, SecuritySettingsFragment::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onViewModelInitialized(viewModel: SecuritySettingsFragment?) {
        super.onViewModelInitialized(viewModel)
        // The same handler serves all three switches, so onSettingToggled must tell them apart
        // from its own arguments.
        binding.fingerprintSwitch.addSwitchObserver(RMSwitchListener(this@PreferencesActivity.viewModel::onSettingToggled))
        binding.pushSwitch.addSwitchObserver(RMSwitchListener(this@PreferencesActivity.viewModel::onSettingToggled))
        binding.analyticsSwitch.addSwitchObserver(RMSwitchListener(this@PreferencesActivity.viewModel::onSettingToggled))
        // The callback runs only when fingerprintEnabled later changes, so labelOne's visibility
        // when the screen first opens is not set here.
        viewModel?.fingerprintEnabled!!.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The sender is the fingerprintEnabled field this callback was added to: true
                // shows the label, false removes it from the layout.
                binding.labelOne.visibility = if ((sender as ObservableBoolean).get()) View.VISIBLE else View.GONE
            }
        })
    }
}
