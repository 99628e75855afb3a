/*
 * Binds a security setup screen whose info text, skip link and continue button label depend on
 * Reprint.isHardwarePresent(), and whose continue button is enabled from the view model's
 * phoneNumber field. Dirty bits record what changed: 0x1 for the phone-number field, 0x2 for the
 * view model and 0x4 for full invalidation. executeBindings takes and clears them under the lock
 * and re-reads the phone number on any of the three bits. It sets texts, visibility and listeners
 * only on 0x4. Both click sources launch LockScreenActivity from the view model's activity.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import com.github.ajalt.reprint.core.Reprint
import android.app.Activity
import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.ui.callback.ClickAdapter
import app.settings.SmsSettingsViewModel
import pl.dormevia.R
import pl.dormevia.feature.lockscreen.LockScreenActivity

/**
 * Passes 2 as the count of observed local fields: slot 0 is the phone-number field and slot 1 is
 * the view model. Mapped slots 4 and 2 go to the parent as its title text and continue button.
 */
class LockScreenSecurityBinding(
        component: DataBindingComponent?, root: View, bindings: Array<Any?>
): SecuritySetupBinding(component, root, 2, bindings[4] as TextView?, bindings[2] as Button?), ClickAdapter.ClickCallback
{
    // Starts at -1, so every bit is set before the first executeBindings.
    var dirtyFlags = -1L

    val securityContainer: LinearLayout = bindings[0] as LinearLayout
    val pinInfoText: TextView = bindings[1] as TextView
    val skipButtonText: TextView = bindings[3] as TextView
    val setupClickListener: View.OnClickListener
    val skipClickListener: View.OnClickListener

    // Maps five slots, with includeFields putting toolbar_title_big at slot 4.
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, includeFields))

    // Clears the view tags and creates the listeners with source ids 1 (continue) and 2 (skip),
    // then requests the first full rebind.
    init {
        securityContainer.setTag(null)
        pinInfoText.setTag(null)
        skipButtonText.setTag(null)
        continueButton.setTag(null)
        setRootTag(root)
        setupClickListener = ClickAdapter(this, 1)
        skipClickListener = ClickAdapter(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        // Sets only bit 0x4. Both masks executeBindings tests include 4, so this redoes every view
        // update.
        synchronized(this) { dirtyFlags = 4L }
        requestRebind()
    }

    // Handles local field 0, the observed phoneNumber field; field id 0 sets bit 0x1.
    private fun onChangeViewModelEmail(viewModelPhoneNumber: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    // Handles local field 1, the view model; field id 0 sets bit 0x2.
    private fun onChangeViewModel(viewModel: SmsSettingsViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelEmail(`object` as ObservableField<String>?, fieldId)
            }
            1 -> {
                return onChangeViewModel(`object` as SmsSettingsViewModel?, fieldId)
            }
        }
        return false
    }

    override fun setViewModel(viewModel: SmsSettingsViewModel?) {
        // Registers the view model as local field 1. The phone-number field itself is registered
        // later, in executeBindings.
        updateRegistration(1, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        // Uses the same id 83 that setVariable accepts.
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun executeBindings() {
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = viewModel
        var continueEnabled = false
        // Mask 7 covers bits 0x1, 0x2 and 0x4, so a changed phone number, a new view model or a
        // full invalidation each recompute continueEnabled.
        if (currentDirtyFlags and 7L != 0L) {
            var viewModelPhoneNumber: String? = null
            var phoneNumberField: ObservableField<String>? = null
            if (viewModel != null) {
                phoneNumberField = viewModel.phoneNumber
            }

            // Re-registering on every pass moves local field 0 onto the current view model's
            // field, or clears it when there is none. This way a replaced view model's field no
            // longer triggers rebinds.
            updateRegistration(0, phoneNumberField)
            // Worked values: "" disables continue and "600" enables it. With no view model, the
            // value stays null and continue is enabled.
            if (phoneNumberField != null) {
                viewModelPhoneNumber = phoneNumberField.get()
            }

            // A missing value counts as not empty
            continueEnabled = !(if (viewModelPhoneNumber != null) viewModelPhoneNumber.isEmpty() else false)
        }
        if (currentDirtyFlags and 4L != 0L) {
            currentDirtyFlags = currentDirtyFlags or
                    (if (Reprint.isHardwarePresent()) (0x10L or 0x40L or 256L) else (8L or 0x20L or 128L))
        }
        // These texts and the skip visibility depend only on Reprint.isHardwarePresent(), not on the view model,
        // so they are set only on full invalidation.
        if (currentDirtyFlags and 4L != 0L) {

            // Each string is looked up through the resources of the view it is set on.
            var resources: Resources
            var i: Int
            if (Reprint.isHardwarePresent()) {
                resources = pinInfoText.resources
                i = R.string.additional_security_info_both
            } else {
                resources = pinInfoText.resources
                i = R.string.additional_security_info_pin
            }

            TextViewBindingAdapter.setText(pinInfoText, resources.getString(i))
            skipButtonText.setOnClickListener(skipClickListener)
            // Skip is shown only when Reprint.isHardwarePresent() returns true.
            skipButtonText.visibility = if (!Reprint.isHardwarePresent()) View.GONE else View.VISIBLE
            // Both listeners are attached here, so they exist only after the first full rebind.
            continueButton.setOnClickListener(setupClickListener)
            // The continue label follows the same hardware check as the info text: one label for
            // both methods, another for PIN only.
            if (Reprint.isHardwarePresent()) {
                resources = continueButton.resources
                i = R.string.security_setup_pin_and_finger
            } else {
                resources = continueButton.resources
                i = R.string.security_setup_pin
            }

            TextViewBindingAdapter.setText(continueButton, resources.getString(i))
        }
        if (currentDirtyFlags and 7L != 0L) {
            // Uses the same mask 7 as the computation above, so the button state changes only when
            // continueEnabled was recomputed in this pass.
            continueButton.setEnabled(continueEnabled)
        }
    }

    // Only id 83 is accepted; any other id returns false.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (83 == variableId) {
            setViewModel(variable as SmsSettingsViewModel?)
            return true
        }
        return false
    }

    // Source 2 is skip and source 1 is continue. Both do nothing while no view model is set, and
    // both pass the same arguments to launchForResult.
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                val viewModel = viewModel
                if (viewModel != null) {
                    val activity: Activity = viewModel.activity
                    LockScreenActivity.launchForResult(activity, true, false)
                }
            }
        } else {
            val viewModel = viewModel
            if (viewModel != null) {
                // Only the continue path stores Reprint.isHardwarePresent() into enabled before launching.
                viewModel.enabled = Reprint.isHardwarePresent()
                val activity: Activity = viewModel.activity
                LockScreenActivity.launchForResult(activity, true, false)
            }
        }
    }
    companion object {
        /**
         * Puts toolbar_title_big at slot 4, which the constructor passes to the parent as its
         * title text.
         */
        val includeFields: SparseIntArray = SparseIntArray()
        init {
            includeFields.put(pl.dormevia.R.id.toolbar_title_big, 4)
        }
    }
}
