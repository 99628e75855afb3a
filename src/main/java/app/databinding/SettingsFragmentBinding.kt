package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.callback.ClickAdapter
import com.orhanobut.hawk.Hawk
import app.settings.security.ProfileDialogClickListener
import app.settings.security.SecuritySettingsFragment
import com.rm.rmswitch.RMSwitch
import pl.dormevia.R
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.feature.lockscreen.LockScreenActivity

/**
 * @see SecuritySettingsFragment
 */
class SettingsFragmentBinding : ActivityPreferencesBinding, ClickAdapter.ClickCallback {

    var lockScreenClickHandler: LockScreenClickHandler? = null
    /**
     * All bits set until invalidateAll. Bits: 0x1 toolbar, 0x2 hasPin, 0x4 view model, 0x8 full
     * rebind. Higher bits only record which branch a condition took.
     */
    var dirtyFlags: Long = -1L
    val scrollView: ScrollView
    val rootLayout: LinearLayout
    val pinSetupRow: LinearLayout
    val pinTitle: TextView
    val pinInfo: TextView
    val changePinContainer: LinearLayout
    val fingerprintContainer: LinearLayout
    val shortcutClickListener: View.OnClickListener
    val pinSetupClickListener: View.OnClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 18, includes, viewIndexMap)) {
    }

    /**
     * The 3 passed up counts the observed objects: toolbar in slot 0, hasPin in slot 1, view model
     * in slot 2. bindings[12] is the included toolbar.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 3
        , bindings[4] as LinearLayout?
        , bindings[13] as LinearLayout?
        , bindings[14] as TextView?
        , bindings[15] as LinearLayout?
        , bindings[16] as TextView?
        , bindings[3] as RMSwitch?
        , bindings[2] as RMSwitch?
        , bindings[10] as RMSwitch?
        , bindings[12] as ToolbarOldBinding?
        , bindings[17] as TextView?
        , bindings[11] as TextView?) {
        this.shortcutRow.setTag(null)
        scrollView = bindings[0] as ScrollView
        scrollView.setTag(null)
        rootLayout = bindings[1] as LinearLayout
        rootLayout.setTag(null)
        pinSetupRow = bindings[5] as LinearLayout
        pinSetupRow.setTag(null)
        pinTitle = bindings[6] as TextView
        pinTitle.setTag(null)
        pinInfo = bindings[7] as TextView
        pinInfo.setTag(null)
        changePinContainer = bindings[8] as LinearLayout
        changePinContainer.setTag(null)
        fingerprintContainer = bindings[9] as LinearLayout
        fingerprintContainer.setTag(null)
        this.analyticsSwitch.setTag(null)
        this.pushSwitch.setTag(null)
        this.fingerprintSwitch.setTag(null)
        this.privacyText.setTag(null)
        setRootTag(root)
        // Source ids 1 and 2 select the branches of _internalCallbackOnClick.
        shortcutClickListener = ClickAdapter(this, 1)
        pinSetupClickListener = ClickAdapter(this, 2)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // A full rebind must also reach the included toolbar, which tracks its own dirty
            // state.
            dirtyFlags = 0x8L
        }
        includedLayout.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (includedLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as SecuritySettingsFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: SecuritySettingsFragment?) {
        updateRegistration(2, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The included toolbar receives the same lifecycle owner so its own observers follow it.
        includedLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        if (dirtyFlags and 0x8L != 0L) {
            // Records which shortcut branch applies. The visibility itself is computed again
            // below.
            dirtyFlags = dirtyFlags or if (ShortcutManagerCompat.isRequestPinShortcutSupported(this.shortcutRow.context)) 0x2000L else 0x1000L
        }
        var viewModelClickHandler: LockScreenClickHandler?
        var fingerprintAvailable: Boolean
        var pinInfoText: String?
        var pinTitleText: String?
        var hasPin: Boolean
        val changePinVisibility: Int
        // 0xe covers hasPin, view model or full rebind, everything the PIN rows depend on. 0xc
        // excludes hasPin because the texts and handler depend only on the view model.
        if (dirtyFlags and 0xeL != 0L) {
            if (dirtyFlags and 0xcL != 0L) {
                if (viewModel != null) {
                    // reuse the click handler, creating it on first use
                    viewModelClickHandler = this.lockScreenClickHandler
                    if (viewModelClickHandler == null) {
                        viewModelClickHandler = LockScreenClickHandler()
                        this.lockScreenClickHandler = viewModelClickHandler
                    }
                    viewModelClickHandler.viewModel = viewModel
                    // read viewModel.isFingerprintAvailable()
                    fingerprintAvailable = viewModel.isFingerprintAvailable()
                } else {
                    // Without a view model the change-PIN listener is cleared and the fingerprint
                    // is treated as unavailable.
                    viewModelClickHandler = null
                    fingerprintAvailable = false
                }
                if (dirtyFlags and 0xcL != 0L) {
                    if (fingerprintAvailable) {
                        dirtyFlags = dirtyFlags or 0x800L or 0x8000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x400L or 0x4000L
                    }
                }
                pinInfoText = this.pinInfo.resources
                    .getString(if (fingerprintAvailable) R.string.setup_pin_and_finger_info else R.string.setup_pin_info)
                pinTitleText = this.pinTitle.resources
                    .getString(if (fingerprintAvailable) R.string.setup_pin_and_finger else R.string.setup_pin)
            } else {
                pinInfoText = null
                viewModelClickHandler = null
                fingerprintAvailable = false
                pinTitleText = null
            }
            // read viewModel.hasPin
            val viewModelHasPin: ObservableBoolean? = viewModel?.pinSet
            // Re-registered on every pass so that a replaced hasPin observable is the one watched
            // in slot 1.
            updateRegistration(1, viewModelHasPin)
            if (viewModelHasPin != null) {
                hasPin = viewModelHasPin.get()
            } else {
                hasPin = false
            }
            if (dirtyFlags and 0xeL != 0L) {
                if (hasPin) {
                    // 0x200 is set only when a PIN exists and triggers the fingerprint re-read
                    // below.
                    dirtyFlags = dirtyFlags or 0x20L or 0x200L
                } else {
                    dirtyFlags = dirtyFlags or 0x10L or 0x100L
                }
            }
            changePinVisibility = if (hasPin) View.VISIBLE else View.GONE
        } else {
            pinInfoText = null
            viewModelClickHandler = null
            fingerprintAvailable = false
            pinTitleText = null
            hasPin = false
            changePinVisibility = View.VISIBLE
        }
        // When only hasPin changed, the 0xc branch was skipped and fingerprintAvailable is still
        // false. Re-reading it here keeps the fingerprint row correct.
        if (dirtyFlags and 0x200L != 0L) {

            if (viewModel != null) {
                // read viewModel.isFingerprintAvailable()
                fingerprintAvailable = viewModel.isFingerprintAvailable()
            }

            if (dirtyFlags and 0xcL != 0L) {
                if (fingerprintAvailable) {
                    dirtyFlags = dirtyFlags or 0x800L or 0x8000L
                } else {
                    dirtyFlags = dirtyFlags or 0x400L or 0x4000L
                }
            }
        }

        val fingerprintVisibility: Int
        // The fingerprint row needs both a PIN and fingerprint support. For example, hasPin false
        // with fingerprintAvailable true gives GONE.
        if (dirtyFlags and 0xeL != 0L) {
            // the fingerprint row is only shown once a PIN is set
            if (!hasPin) {
                fingerprintAvailable = false
            }
            dirtyFlags = dirtyFlags or if (fingerprintAvailable) 0x80L else 0x40L
            if (!fingerprintAvailable) {
                fingerprintVisibility = View.GONE
            } else {
                fingerprintVisibility = View.VISIBLE
            }
        } else {
            // This default and changePinVisibility's are never applied, because the visibility
            // setters below run only under 0xe.
            fingerprintVisibility = View.VISIBLE
        }
        // Runs only on a full rebind. The switches take their stored values, defaulting to true,
        // and are not re-read when the view model changes.
        if (dirtyFlags and 0x8L != 0L) {
            this.shortcutRow.setOnClickListener(shortcutClickListener)
            val shortcutRow = this.shortcutRow
            shortcutRow.visibility = if (ShortcutManagerCompat.isRequestPinShortcutSupported(shortcutRow.context)) View.VISIBLE else View.GONE
            this.pinSetupRow.setOnClickListener(pinSetupClickListener)
            this.analyticsSwitch.setChecked(Hawk.get("IS_ANALYTICS_ALLOWED", true))
            this.pushSwitch.setChecked(ViewDataBinding.safeUnbox(Hawk.get("PUSH_NOTIFICATIONS_ENABLED", true)))
            this.fingerprintSwitch.setChecked(Hawk.get("SHOULD_AUTHORIZE_FINGERPRINT", true))
            this.includedLayout.setTitleMiddle(this.root.resources.getString(R.string.app_settings))
            this.includedLayout.setAllowBack(true)
            this.includedLayout.setAllowClose(false)
            this.privacyText.movementMethod = LinkMovementMethod.getInstance()
        }

        // Texts, the change-PIN handler and the toolbar's view model are refreshed only when the
        // view model changes or everything rebinds.
        if (dirtyFlags and 0xcL != 0L) {
            TextViewBindingAdapter.setText(this.pinTitle, pinTitleText)
            TextViewBindingAdapter.setText(this.pinInfo, pinInfoText)
            this.changePinContainer.setOnClickListener(viewModelClickHandler)
            this.includedLayout.setViewModel(viewModel)
        }
        if (dirtyFlags and 0xeL != 0L) {
            this.changePinContainer.visibility = changePinVisibility
            this.fingerprintContainer.visibility = fingerprintVisibility
        }
        // The included toolbar flushes its own pending bindings after this layout's.
        ViewDataBinding.executeBindingsOn(includedLayout)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeToolbarLayout(`object` as ToolbarOldBinding?, fieldId)
            1 -> return onChangeViewModelHasPin(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeViewModel(`object` as SecuritySettingsFragment?, fieldId)
        }
        return false
    }

    private fun onChangeToolbarLayout(toolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
        // fieldId 0 means the whole object changed. Narrower notifications return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelHasPin(viewModelHasPin: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModel(viewModel: SecuritySettingsFragment?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, view: View) {
        val viewModel: SecuritySettingsFragment?
        when (sourceId) {
            1 -> {

                viewModel = this.viewModel
                if (viewModel != null) {
                    // pins a launcher shortcut that opens the settlements screen
                    val shortcutCompatBuilder = ShortcutInfoCompat.Builder(viewModel.view.context, "settlements")
                    val intent = Intent(viewModel.view.context, HomeActivity::class.java)
                    intent.setAction(Intent.ACTION_VIEW)
                    intent.putExtra("HomeActivity::LAUNCH_SETTLEMENTS_EXTRA", true)
                    // NEW_TASK with CLEAR_TASK makes the shortcut open HomeActivity in a fresh
                    // task carrying the settlements extra.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    val intentArr: Array<Intent> = arrayOf(intent)
                    shortcutCompatBuilder.setIcon(IconCompat.createWithResource(viewModel.view.context, R.drawable.icon_launcher_settlements))
                    shortcutCompatBuilder.setShortLabel(viewModel.view.context.getString(R.string.settlements))
                    shortcutCompatBuilder.setIntents(intentArr)
                    // A null callback means no result is reported back after the pin request.
                    ShortcutManagerCompat.requestPinShortcut(viewModel.view.context, shortcutCompatBuilder.build(), null)
                }
            }
            2 -> {

                viewModel = this.viewModel
                if (viewModel != null) {
                    val hasPassword: Boolean? = viewModel.user?.hasPassword
                    // Throws if user or hasPassword is null.
                    if (hasPassword!!) {
                        // The stored AUTHENTICATION_DESIRED flag, defaulting to true, picks which
                        // pair of launch flags is passed.
                        if (Hawk.get("AUTHENTICATION_DESIRED", true)) {
                            LockScreenActivity.launchForResult(viewModel.activity, true, false)
                        } else {
                            LockScreenActivity.launchForResult(viewModel.activity, false, true)
                        }
                    } else {
                        if (Hawk.get("AUTHENTICATION_DESIRED", true)) {
                            // The flag is cleared before the dialog is shown, so later taps
                            // without a password show nothing until it is set true again.
                            Hawk.put("AUTHENTICATION_DESIRED", false)
                            DialogHelper.getInstance().showBiDialog(viewModel.activity, null, viewModel.getString(R.string.setup_password_to_setup_pin), viewModel.getString(R.string.setup_password),
                                                                    ProfileDialogClickListener(viewModel))
                        }
                    }
                }
            }
        }
    }

    class LockScreenClickHandler : View.OnClickListener {
        var viewModel: SecuritySettingsFragment? = null

        override fun onClick(view: View) {
            // Always passes (true, false), whatever AUTHENTICATION_DESIRED holds.
            LockScreenActivity.launchForResult(viewModel!!.activity, true, false)
        }
    }

    companion object {

        val includes: ViewDataBinding.IncludedLayouts
        val viewIndexMap: SparseIntArray

        init {
            // 18 slots in all. The root LinearLayout in slot 1 holds the item_toolbar_old include
            // at slot 12.
            includes = ViewDataBinding.IncludedLayouts(18)
            includes.setIncludes(1
                , arrayOf("item_toolbar_old")
                , intArrayOf(12)
                , intArrayOf(R.layout.item_toolbar_old))
            viewIndexMap = SparseIntArray()
            // Views reached only by id take slots 13 to 17.
            viewIndexMap.put(R.id.preferences_general_container, 13)
            viewIndexMap.put(R.id.preferences_general_title, 14)
            viewIndexMap.put(R.id.preferences_security_container, 15)
            viewIndexMap.put(R.id.preferences_security_title, 16)
            viewIndexMap.put(R.id.tv_change_pin, 17)
        }
    }

}
