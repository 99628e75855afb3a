/*
 * Binds the tracking-address screen to a TrackingAddressViewModel. The address field mirrors the
 * view model's link in both directions, and the container background and label margins follow the
 * focus state. editingEnabled toggles the input and label, and the submit button is enabled only
 * for a non-empty link while editing is on. It also configures the included toolbar and loading
 * bindings and passes them the view model. Changes set bits in dirtyFlags under the lock;
 * executeBindings takes and clears them, updates only the matching views and then runs the
 * included bindings.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.ui.callback.ClickAdapter
import app.util2.ExternalIntents
import app.core.feature.trackingaddress.TrackingAddressViewModel
import pl.dormevia.R
import pl.dormevia.feature.trackingaddress.TrackingAddressActivity

open class TrackingAddressBinding : ActivityTrackingAddressBinding, ClickAdapter.ClickCallback {
    @JvmField
    val rootLayout: RelativeLayout
    @JvmField
    val editTextContainer: LinearLayout
    @JvmField
    val linkLabel: TextView
    /**
     * ClickAdapter id 1, attached to the submit button.
     */
    @JvmField
    val toastClickListener: View.OnClickListener
    /**
     * ClickAdapter id 2, attached to label.
     */
    @JvmField
    val createLinkClickListener: View.OnClickListener
    /**
     * Bits of pending work: 0x1 loading include, 0x2 toolbar include, 0x4 linkFocused, 0x8 link,
     * 0x10 editingEnabled, 0x20 view model, 0x40 full refresh. Higher bits are set inside
     * executeBindings to record branches taken. No mask there tests 0x1 or 0x2, so those bits only
     * keep the binding pending.
     */
    @JvmField
    var dirtyFlags = -1L

    // Two-way binding: pushes the typed address back into the view model's link
    @JvmField
    var viewModelLinkWatcher: InverseBindingListener = object : InverseBindingListener {

        // Drops the text if the view model or its link is null. Otherwise setting link fires
        // registration 3, which marks 0x8 for a rebind.
        override fun onChange() {
            val viewModelLink: String? = TextViewBindingAdapter.getTextString(addressInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val linkField: ObservableField<String>? = viewModel.link
                if (linkField != null) {
                    linkField.set(viewModelLink)
                }
            }
        }
    }

    /**
     * Maps eight slots; the includes table places the toolbar and loading bindings in slots 6 and
     * 7.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, null))

    /**
     * Slots handed to the superclass: 3 address input, 7 loading, 4 submit button, 6 toolbar, 5
     * label. Slots 0 to 2 are kept here.
     */
    constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        component,
        view,
        6,
        bindings[3] as EditText?,
        bindings[7] as LoadingItemBinding?,
        bindings[4] as Button?,
        bindings[6] as ToolbarOldBinding?,
        bindings[5] as TextView?
    ) {
        this.addressInput.setTag(null as Any?)
        this.rootLayout = bindings[0] as RelativeLayout
        this.rootLayout.setTag(null as Any?)
        this.editTextContainer = bindings[1] as LinearLayout
        this.editTextContainer.setTag(null as Any?)
        this.linkLabel = bindings[2] as TextView
        this.linkLabel.setTag(null as Any?)
        this.submitButton.setTag(null as Any?)
        this.label.setTag(null as Any?)
        this.setRootTag(view)
        this.toastClickListener = ClickAdapter(this, 1)
        this.createLinkClickListener = ClickAdapter(this, 2)
        this.invalidateAll()
    }

    /**
     * Also invalidates both included bindings, so the next pass refreshes them as well as every
     * local group.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64
        }
        this.includedToolbar.invalidateAll()
        this.includedLayout.invalidateAll()
        this.requestRebind()
    }

    /**
     * Pending if this binding has dirty bits or either included binding has pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true
        }
        return if (this.includedLayout.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Accepts only variable id 83, cast to TrackingAddressViewModel; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as TrackingAddressViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registers the view model under local id 5 and sets 0x20. That bit reaches every group that
     * reads the view model and also passes the view model to the included layouts.
     */
    override fun setViewModel(viewModel: TrackingAddressViewModel?) {
        this.updateRegistration(5, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 32
        }
        this.notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Passes the owner on so that the included bindings follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.includedToolbar.setLifecycleOwner(lifecycleOwner)
        this.includedLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Reacts to whole-object changes only (index 0). The handlers below differ only in the bit
     * they set: 0x2, 0x4, 0x8, 0x10 and 0x20.
     */
    private fun onChangeLoading(binding: LoadingItemBinding?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        return true
    }

    private fun onChangeToolbarLayout(binding: ToolbarOldBinding?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        return true
    }

    private fun onChangeViewModelEtFocused(field: ObservableField<Boolean>?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4
        }
        return true
    }

    private fun onChangeViewModelLink(field: ObservableField<String>?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        return true
    }

    private fun onChangeViewModelEditingEnabled(field: ObservableField<Boolean>?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 16
        }
        return true
    }

    private fun onChangeViewModel(viewModel: TrackingAddressViewModel?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 32
        }
        return true
    }

    /**
     * Index is the local registration id: 0 loading, 1 toolbar, 2 linkFocused, 3 link, 4
     * editingEnabled, 5 view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(index: Int, value: Any?, fieldId: Int): Boolean {
        when (index) {
            0 -> return this.onChangeLoading(value as LoadingItemBinding?, fieldId)
            1 -> return this.onChangeToolbarLayout(value as ToolbarOldBinding?, fieldId)
            2 -> return this.onChangeViewModelEtFocused(value as ObservableField<Boolean>?, fieldId)
            3 -> return this.onChangeViewModelLink(value as ObservableField<String>?, fieldId)
            4 -> return this.onChangeViewModelEditingEnabled(value as ObservableField<Boolean>?, fieldId)
            5 -> return this.onChangeViewModel(value as TrackingAddressViewModel?, fieldId)
            else -> return false
        }
    }

    /**
     * Takes and clears the flags under the lock, then reads and re-registers the observables each
     * group needs. It applies the results to the views and finally runs the included bindings.
     */
    override fun executeBindings() {
        var dirty: Long
        var viewModelEtFocused: Boolean? = null
        var headerStyle: Drawable? = null
        var linkTitle: String? = null
        var isLinkEmpty = false
        var editingEnabledField: ObservableField<Boolean>? = null
        var editingEnabledValue: Boolean? = null
        var editingEnabled = false
        var labelVisibility = 0
        synchronized(this) {
            dirty = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel

        if ((dirty and 0x7cL) != 0L) {
            if ((dirty and 0x64L) != 0L) {
                val etFocusedField = viewModel?.linkFocused
                this.updateRegistration(2, etFocusedField)
                viewModelEtFocused = etFocusedField?.get()
                // safeUnbox maps null to false, so a missing field or value picks the not-focused
                // background; true picks white_edit_text_focused.
                val notFocused = !ViewDataBinding.safeUnbox(viewModelEtFocused)
                dirty = dirty or if (notFocused) 0x100L else 0x80L
                val editTextContainerBackground: Int
                if (notFocused) {
                    editTextContainerBackground = R.drawable.white_edit_text_not_focused
                } else {
                    editTextContainerBackground = R.drawable.white_edit_text_focused
                }
                headerStyle = AppCompatResources.getDrawable(this.editTextContainer.context, editTextContainerBackground)
            }

            if ((dirty and 0x78L) != 0L) {
                val linkField = viewModel?.link
                this.updateRegistration(3, linkField)
                linkTitle = linkField?.get()
                // Records 0x10000 for an empty or null link and 0x8000 otherwise; 0x8000 triggers
                // the editingEnabled check below.
                isLinkEmpty = TextUtils.isEmpty(linkTitle)
                dirty = if (isLinkEmpty) dirty or 0x10000L else dirty or 0x8000L
            }

            if ((dirty and 0x70L) != 0L) {
                editingEnabledField = viewModel?.editingEnabled
                this.updateRegistration(4, editingEnabledField)
                editingEnabledValue = editingEnabledField?.get()
                editingEnabled = ViewDataBinding.safeUnbox(editingEnabledValue)
                // Visibility 0 is VISIBLE and 8 is GONE, so the label leaves the layout while
                // editing is off. A null value counts as false.
                dirty = if (editingEnabled) dirty or 0x400L or 0x1000L else dirty or 0x200L or 0x800L
                labelVisibility = if (editingEnabled) 0 else 8
            }
        }

        // Only evaluated when the link is not empty: the submit button also needs editing enabled
        var submitDisabled = false
        // Runs only for a non-empty link. When only the link changed (0x8), the 0x70 block was
        // skipped, so editingEnabled is fetched and registered here.
        if ((dirty and 0x8000L) != 0L) {
            if (viewModel != null) {
                editingEnabledField = viewModel.editingEnabled
            }
            this.updateRegistration(4, editingEnabledField)
            // Prefers the live field value and falls back to the value read earlier only if the
            // field is null.
            val enabled = ViewDataBinding.safeUnbox(if (editingEnabledField != null) editingEnabledField.get() else editingEnabledValue)
            if ((dirty and 0x70L) != 0L) {
                dirty = if (enabled) dirty or 0x400L or 0x1000L else dirty or 0x200L or 0x800L
            }
            submitDisabled = !enabled
        }

        var submitEnabled = false
        // Combines both checks. Link "abc" with editing on gives submitEnabled true; an empty
        // link, or editing off, gives false.
        if ((dirty and 0x78L) != 0L) {
            if (isLinkEmpty) {
                submitDisabled = true
            }
            dirty = dirty or if (submitDisabled) 0x4000L else 0x2000L
            submitEnabled = !submitDisabled
        }

        if ((dirty and 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.addressInput, linkTitle)
        }

        // Editing off disables the input and removes the label from the layout.
        if ((dirty and 0x70L) != 0L) {
            this.addressInput.isEnabled = editingEnabled
            linkLabel.visibility = labelVisibility
        }

        // 0x40 comes only from invalidateAll, so the watcher, both click listeners and the toolbar
        // title and back/close settings are applied once per full refresh.
        if ((dirty and 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, null, null, viewModelLinkWatcher)
            submitButton.setOnClickListener(toastClickListener)
            includedToolbar.setTitleMiddle(this.root.resources.getString(R.string.create_tracking_address))
            includedToolbar.setAllowBack(true)
            includedToolbar.setAllowClose(false)
            label.setOnClickListener(createLinkClickListener)
        }

        // Both included bindings receive the same view model whenever it is replaced.
        if ((dirty and 0x60L) != 0L) {
            includedLayout.setViewModel(viewModel)
            includedToolbar.setViewModel(viewModel)
        }

        // When focused, the label gets a dimen_1dp margin, rounded to whole pixels, on its left,
        // top and bottom and none on the right. When unfocused, all four margins are cleared.
        if ((dirty and 0x64L) != 0L) {
            this.editTextContainer.background = headerStyle
            val transformTv = linkLabel.layoutParams as ViewGroup.MarginLayoutParams
            if (viewModelEtFocused!!) {
                transformTv.setMargins(Math.round(linkLabel.context.resources.getDimension(R.dimen.dimen_1dp)), Math.round(linkLabel.context.resources.getDimension(R.dimen.dimen_1dp)), 0, Math.round(linkLabel.context.resources.getDimension(R.dimen.dimen_1dp)))
            } else {
                transformTv.setMargins(0, 0, 0, 0)
            }
        }
        if ((dirty and 0x78L) != 0L) {
            this.submitButton.isEnabled = submitEnabled
        }

        // Runs any pending work of the included bindings in the same pass, after the local views.
        ViewDataBinding.executeBindingsOn(this.includedToolbar)
        ViewDataBinding.executeBindingsOn(this.includedLayout)
    }

    /**
     * Id 1 (submit button) shows a short toast with a fixed message. Id 2 (label) opens the link
     * from a string resource in a custom tab and requires the view model's activity to be a
     * TrackingAddressActivity. Other ids, or a null view model, do nothing.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        if (sourceId == 1) {
            val viewModel = this.viewModel
            if (viewModel != null) {
                Toast.makeText(viewModel.activity, "WAITING FOR API", Toast.LENGTH_SHORT).show()
            }
        } else if (sourceId == 2) {
            val viewModel = viewModel
            if (viewModel != null) {
                val activity = viewModel.activity as TrackingAddressActivity
                ExternalIntents.openCustomTab(activity.context, activity.getString(R.string.dormevia_link_create_tracking))
            }
        }
    }

    companion object {
        // Toolbar and loading layouts included into the root layout
        private val includes: ViewDataBinding.IncludedLayouts

        init {
            includes = ViewDataBinding.IncludedLayouts(8)
            // Places the two included layouts under root index 0 into binding slots 6 and 7. The
            // constructor casts these slots to ToolbarOldBinding and LoadingItemBinding.
            includes.setIncludes(0, arrayOf("item_toolbar_old", "item_loading_dormevia"), intArrayOf(6, 7), intArrayOf(R.layout.item_toolbar_old, R.layout.item_loading_dormevia))
        }
    }
}
