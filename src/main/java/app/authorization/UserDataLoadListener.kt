/*
 * Applies a fetched user record to the authorization and limits screen. It stores the user, sets
 * phone availability and the notification switch, and selects the auth tab. It then turns the
 * stored limit and threshold into spinner positions, kept in the selection fields. It reaches the
 * views through the view model's activity, cast to the concrete activity type. At the end it
 * clears loading and posts LoadedFlagSetter 150 ms later. A null response or null data leaves
 * everything untouched.
 */
package app.authorization

import android.text.TextUtils
import app.ui.helpers.getNonNull
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.feature.authorizationandlimits.AuthorizationAndLimitsActivity

class UserDataLoadListener(val viewModel: AuthorizationLimitsViewModel) : DataSuccessListener<Response<UserData>> {
    override fun onSuccess(data: Response<UserData>?) {
        val userData = (data as Response<*>?)?.data as UserData?
        if (userData != null) {
            viewModel.userData.set(userData)
            viewModel.loading.set(true)
            // Kept false while the views are updated; only the delayed LoadedFlagSetter sets it
            // back to true.
            viewModel.loaded = false
            viewModel.hasPhone.set(!TextUtils.isEmpty(viewModel.userData.getNonNull().phone))
            val activity = viewModel.activity as AuthorizationAndLimitsActivity
            // Notifications count as on exactly when the user has a stored threshold; the switch
            // and the observable both follow this value.
            val notificationsEnabled = viewModel.userData.getNonNull().dailyWithdrawalNotificationAbove != null
            val switch = activity.binding.smsSwitch
            switch.setChecked(notificationsEnabled)
            val authViewModel = activity.viewModel as AuthorizationLimitsViewModel
            if (notificationsEnabled != authViewModel.notificationsEnabled.get()) {
                authViewModel.notificationsEnabled.set(notificationsEnabled)
            }
            val authMethod = viewModel.userData.getNonNull().additionalAuthorizationMethod
            var position: Int? = null
            if (authMethod != null) {
                // Tab 0 is "sms_code" and tab 1 is "email_code"; a missing or unknown method falls
                // back to tab 1 and "email_code".
                position = when (authMethod) {
                    "email_code" -> 1
                    "sms_code" -> 0
                    else -> null
                }
            }
            // Tabs are enabled only when the user has a phone, and this is done before a tab is
            // selected.
            activity.setTabsEnabled((activity.viewModel as AuthorizationLimitsViewModel).hasPhone.get())
            if (position != null) {
                // getTabAt gives null for an index past the last tab, and then no tab is selected.
                if (activity.binding.tabLayout.getTabAt(position) != null) {
                    activity.binding.tabLayout.getTabAt(position)?.select()
                }
                (activity.viewModel as AuthorizationLimitsViewModel).authMethod.set(authMethod)
            } else {
                if (activity.binding.tabLayout.getTabAt(1) != null) {
                    activity.binding.tabLayout.getTabAt(1)?.select()
                }
                (activity.viewModel as AuthorizationLimitsViewModel).authMethod.set("email_code")
            }
            viewModel.dailyWithdrawalLimit.set(viewModel.userData.getNonNull().dailyWithdrawalLimit)
            val dailyLimit = viewModel.dailyWithdrawalLimit.get()
            // Index 0 of the daily limit options is the "no limit" entry
            position = 0
            // Values not listed, such as 2000, keep position 0, the "no limit" entry, as a null
            // limit does; for example 500 maps to position 2.
            if (dailyLimit != null) {
                when (dailyLimit!!.toInt()) {
                    100 -> position = 1
                    500 -> position = 2
                    1000 -> position = 3
                    5000 -> position = 4
                    10000 -> position = 5
                }
            }
            activity.binding.dailySpinner.setSelection(position)
            viewModel.dailySelection.set(position)
            viewModel.dailyNotificationAbove.set(viewModel.userData.getNonNull().dailyWithdrawalNotificationAbove)
            val notificationAbove = viewModel.dailyNotificationAbove.get()
            // These positions have no offset: 100 maps to 0 and 1000 to 2, and null or unlisted
            // values also land on 0, the same as 100.
            var notificationPosition = 0
            if (notificationAbove != null) {
                when (notificationAbove!!.toInt()) {
                    100 -> notificationPosition = 0
                    500 -> notificationPosition = 1
                    1000 -> notificationPosition = 2
                    5000 -> notificationPosition = 3
                    10000 -> notificationPosition = 4
                }
            }
            activity.binding.notificationSpinner.setSelection(notificationPosition)
            viewModel.notificationSelection.set(notificationPosition)
            viewModel.loading.set(false)
            // loaded turns true only after 150 ms, so an onResume within that time skips its
            // refresh.
            viewModel.postDelayed(LoadedFlagSetter(viewModel), 150L)
        }
    }
}
