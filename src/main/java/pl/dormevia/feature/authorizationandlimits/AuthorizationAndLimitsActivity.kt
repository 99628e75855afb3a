/*
 * Edits authorization settings and limits: daily withdrawal limit, notification threshold, SMS
 * notifications and the code delivery method (SMS or e-mail tab). Every listener ignores events
 * until viewModel.loaded is true, so filling the widgets with loaded data does not count as a user
 * change. Real changes write to the view model and call markChanged, which feeds the save menu's
 * enabled state.
 */
package pl.dormevia.feature.authorizationandlimits

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import app.base.BaseValidatedActivity
import app.databinding.AuthorizationAndLimitsBinding
import app.authorization.AuthorizationLimitsViewModel
import com.google.android.material.tabs.TabLayout
import pl.dormevia.R

class AuthorizationAndLimitsActivity :
    BaseValidatedActivity<AuthorizationAndLimitsBinding, AuthorizationLimitsViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(
            R.layout.activity_authorization_and_limits,
            AuthorizationLimitsViewModel::class.java
        )
        super.onCreate(savedInstanceState)

        binding.dailySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (viewModel.loaded) {
                    // Position 0 means no limit (null); other positions are offset by one, so
                    // position 3 selects dailyItems[2].
                    viewModel.dailyWithdrawalLimit.set(if (position == 0) null else viewModel.dailyItems[position - 1])
                    viewModel.markChanged()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.notificationSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (viewModel.loaded) {
                    // Unlike the daily spinner, positions map directly to notifiItems with no
                    // "none" entry.
                    viewModel.dailyNotificationAbove.set(viewModel.notifiItems[position])
                    viewModel.markChanged()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The SMS tab (position 0) is ignored when no phone is on the account.
                if (!viewModel.loaded || tab.position == 0 && !viewModel.hasPhone.get()) {
                    return
                }

                // Tab 0 maps to "sms_code" and tab 1 to "email_code"; any other tab leaves
                // authMethod unchanged.
                val code = when (tab.position) {
                    0 -> "sms_code"
                    1 -> "email_code"
                    else -> null
                }

                if (code != null) {
                    viewModel.authMethod.set(code)
                    viewModel.markChanged()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun onViewModelInitialized(viewModel: AuthorizationLimitsViewModel?) {
        super.onViewModelInitialized(viewModel)
        // Throws if the view model is null and smart-casts it for the observer below.
        viewModel!!
        binding.smsSwitch.addSwitchObserver { switchView, isChecked ->
            when (switchView?.id) {
                R.id.rm_switch_sms_notifications -> {
                    if (!viewModel.loaded) {
                        return@addSwitchObserver
                    }

                    viewModel.notificationsEnabled.set(isChecked)
                    viewModel.markChanged()
                }
            }
        }
    }

    /**
     * Save is offered as active only when validation passes and a change has been marked.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val res =
                if (viewModel.isValidationPositive.get() && viewModel.hasChangeOccurred.get())
                    R.menu.menu_dormevia_save
                else R.menu.menu_save_greyed_out
        menuInflater.inflate(res, menu)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * Enables or disables the SMS tab by reaching into TabLayout's children: the first child holds
     * the tab views, and its first child is tab 0.
     */
    internal fun setTabsEnabled(phoneAdded: Boolean) {
        (binding.tabLayout.getChildAt(0) as ViewGroup)
                .getChildAt(0).isEnabled = phoneAdded
        (binding.tabLayout.getChildAt(0) as ViewGroup)
                .getChildAt(0).isClickable = phoneAdded
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
            }
            else -> return
        }

        when (requestCode) {
            // Request 7727 returning OK shows the "verification link sent" message.
            7727 -> {
                showSuccessMessage(getString(R.string.verification_link_sent), null)
            }
        }
    }

}
