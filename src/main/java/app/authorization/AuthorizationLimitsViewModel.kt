/*
 * Backs a screen where the user edits an additional authorization method, a daily withdrawal limit
 * and an optional notification threshold. On first attach it builds spinner labels from integer
 * resource arrays, adding a "no limit" label at the front of the daily list only. It then fetches
 * the user and passes the result to UserDataLoadListener, which fills the fields. markChanged
 * flags an edit and the save action sends the current values as a patch. Once the loaded flag is
 * set, onResume fetches the user again but only refreshes phone availability and tab enabling.
 */
package app.authorization

import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import app.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.feature.authorizationandlimits.AuthorizationAndLimitsActivity
import pl.dormevia.util.TokenManager

class AuthorizationLimitsViewModel : BaseViewModel() {
    val userData = ObservableField<UserData>()
    val authMethod = ObservableField<String>()
    val dailyWithdrawalLimit = ObservableField<Int>()
    val dailyNotificationAbove = ObservableField<Int>()
    /**
     * Starts false, is set false again by UserDataLoadListener while it fills the screen, and
     * becomes true through LoadedFlagSetter; onResume fetches again only when it is true.
     */
    var loaded = false
    /**
     * Raw limit values; their labels sit one position later in dailyLimitOptions because index 0
     * is the "no limit" entry.
     */
    var dailyItems: List<Int> = emptyList()
    val dailyLimitOptions: ObservableList<String> = ObservableArrayList()
    val dailyItemBinding: ItemBinding<String> = ItemBinding.of<String>(9, R.layout.item_donation_drop).bindExtra(68, ObservableField(""))

    val dailySelection = ObservableInt(0)
    var notifiItems: List<Int> = emptyList()
    val notificationOptions: ObservableList<String> = ObservableArrayList()
    val notificationItemBinding: ItemBinding<String> = ItemBinding.of<String>(9, R.layout.item_donation_drop).bindExtra(68, ObservableField(""))
    val notificationSelection = ObservableInt(0)
    val hasPhone = ObservableBoolean(false)
    val notificationsEnabled = ObservableBoolean(false)
    val defaultLimitText = ObservableField("10 000 zł")

    override fun onViewAttached(isFirstAttach: Boolean) {
        super.onViewAttached(isFirstAttach)
        if (isFirstAttach) {
            val dailyItems = resources.getIntArray(R.array.rawDailyItems)
            this.dailyItems = dailyItems.toList()
            val notifiItems = resources.getIntArray(R.array.rawNotifiItems)
            this.notifiItems = notifiItems.toList()
            var formattedItems = this.dailyItems.map { resources.getString(R.string.daily_limit_format, it) }

            dailyLimitOptions.addAll(formattedItems)
            // Added at index 0 after the other labels, so a daily spinner position p > 0 stands
            // for dailyItems[p - 1]; notificationOptions has no such entry, so its positions match
            // notifiItems directly.
            dailyLimitOptions.add(0, getString(R.string.no_limit))
            formattedItems = this.notifiItems.map { resources.getString(R.string.notification_daily_format, it) }

            notificationOptions.addAll(formattedItems)
            // Raised before the request; UserDataLoadListener lowers it once the fields are
            // filled.
            loading.set(true)
            getData(
                Api.endpoints().getUser(TokenManager.INSTANCE.getToken()),
                UserDataLoadListener(this)
            )
        }
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        // A save is sent only for the save item and only after markChanged has flagged an edit;
        // otherwise nothing is sent.
        if (itemId == R.id.action_save && hasChangeOccurred.get()) {
            // Cleared before sending, so another save tap sends nothing until markChanged flags a
            // new edit.
            hasChangeOccurred.set(false)
            conductValidation()
            // The threshold goes out only while the notification switch is on; otherwise null is
            // sent in its place, and the reply is ignored.
            getData(
                Api.endpoints().patchUserLimitsAuthorization(
                    TokenManager.INSTANCE.getToken(),
                    authMethod.get(),
                    dailyWithdrawalLimit.get(),
                    if (notificationsEnabled.get()) dailyNotificationAbove.get() else null
                ),
                NoOpSuccessListener.instance
            )

        }
        // Reports every menu item as handled, whether or not a save was sent.
        return true
    }

    override fun onResume() {
        super.onResume()
        // Skipped until the first load has set loaded.
        if (loaded) {
            (activity as AuthorizationAndLimitsActivity).showLoadingDialog()
            getData(
                Api.endpoints().getUser(TokenManager.INSTANCE.getToken()),
                object : DataSuccessListener<Response<UserData>> {
                    override fun onSuccess(data: Response<UserData>?) {
                        // Only the phone is read from this reply, so the method, limit and
                        // threshold fields keep their current values.
                        val userData = (data as Response<*>).data as UserData?
                        hasPhone.set(!TextUtils.isEmpty(userData!!.phone))
                        (activity as AuthorizationAndLimitsActivity).setTabsEnabled(hasPhone.get())
                        (activity as AuthorizationAndLimitsActivity).hideDialog()
                    }
                },
                object : DataErrorListener {
                    override fun onError(e: Throwable) {
                        // On failure the error is only printed, and the dialog is still hidden so
                        // the screen is not left blocked.
                        e.printStackTrace()
                        (activity as AuthorizationAndLimitsActivity).hideDialog()
                    }
                }
            )
        }
    }

    /**
     * Sets the flag and validates only on the first edit since the last save; later calls do
     * nothing until a save clears the flag.
     */
    fun markChanged() {
        if (!hasChangeOccurred.get()) {
            hasChangeOccurred.set(true)
            conductValidation()
        }
    }

}
