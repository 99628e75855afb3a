package pl.dormevia.feature.preferences

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableBoolean

import app.base.BaseValidatedActivity
import app.databinding.ActivityPreferencesBinding
import app.settings.security.RMSwitchListener
import app.settings.security.SecuritySettingsFragment

import l.j.j

import pl.dormevia.R

class PreferencesActivity : BaseValidatedActivity<ActivityPreferencesBinding, SecuritySettingsFragment>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_preferences, SecuritySettingsFragment::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onViewModelInitialized(viewModel: SecuritySettingsFragment?) {
        super.onViewModelInitialized(viewModel)
        // All three switches share one handler, so onCheckStateChange must tell them apart itself.
        binding.switchTwo.c(RMSwitchListener(this@PreferencesActivity.viewModel::onCheckStateChange))
        binding.switchThree.c(RMSwitchListener(this@PreferencesActivity.viewModel::onCheckStateChange))
        binding.switchOne.c(RMSwitchListener(this@PreferencesActivity.viewModel::onCheckStateChange))
        viewModel?.fingerprintEnabled!!.addOnPropertyChangedCallback(object : j.a() {
            override fun onPropertyChanged(sender: j?, propertyId: Int) {
                // The sender is always fingerprintEnabled, the only observable this callback is
                // added to. GONE rather than INVISIBLE means the hidden label takes no space.
                binding.labelOne.visibility = if ((sender as ObservableBoolean).c()) View.VISIBLE else View.GONE
            }
        })
    }
}
