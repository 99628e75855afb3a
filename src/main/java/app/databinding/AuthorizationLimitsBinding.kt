/*
 * Keeps an authorization-and-limits screen's views in step with an AuthorizationLimitsViewModel
 * and with two included layouts, a toolbar and a loading item. Each observed view-model property
 * is registered under a local id from 0 to 10. A change to one sets bit 1 shl id in mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears those flags, re-reads only the
 * values whose bits are set, and pushes visibility, enabled state, colors, spinner items and
 * selections to the views. invalidateAll sets 0x800, which every observable mask includes, so the
 * next pass rewrites everything and also runs the tab and toolbar setup that only 0x800 triggers.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.authorization.AuthorizationLimitsViewModel
import app.ui.helpers.setSpinnerSelection
import app.ui.helpers.setTabBackgrounds
import com.google.android.material.tabs.TabLayout
import com.rm.rmswitch.RMSwitch
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.ItemBinding
import pl.dormevia.R
import pl.dormevia.feature.addphonenumber.AddPhoneNumberActivity

/**
 * Views passed to the super constructor are reached through inherited properties such as
 * smsSwitch, tabLayout and toolbarBinding. The remaining tagged views are held in the fields
 * below.
 */
class AuthorizationLimitsBinding : AuthorizationAndLimitsBinding {

    /**
     * Created on the first bind that has a view model and kept afterwards. Later binds only swap
     * its viewModel.
     */
    var viewModelClickListener: AddPhoneNumberClickListener? = null
    /**
     * Bit set of pending work: bits 0 to 10 match the local field ids in onFieldChange, and 0x800
     * means full invalidation. It starts at -1, but the constructor's invalidateAll replaces that
     * with 0x800. It is read and written only inside synchronized(this).
     */
    var mDirtyFlags = -1L
    val rootToolbarLayout: LinearLayout
    val loadingLayout: LinearLayout
    val labelTv: TextView
    val progressLayout: LinearLayout
    val limitText: TextView
    val toggleLabel: TextView
    val spinnerContainer: RelativeLayout
    val arrowIcon: AppCompatImageView
    val contentLayout: ConstraintLayout
    val addNumberLayout: LinearLayout
    val noticeTv: TextView
    val footerLayout: LinearLayout

    /**
     * Maps the inflated hierarchy into a 24-slot array using sIncludes and sViewIds, then hands
     * that array to the main constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent,
        root,
        24,
        sIncludes,
        sViewIds
    ))

    /**
     * Slots 20 and 21 hold the included bindings and slots 22 and 23 the views found by id, as the
     * companion sets them up. The 11 is the number of observed field ids, 0 to 10. A cast throws
     * ClassCastException if the layout puts another view type in a slot.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        11,
        bindings[15] as TextView,
        bindings[5] as TextView,
        bindings[23] as Guideline,
        bindings[21] as LoadingItemBinding,
        bindings[14] as RMSwitch,
        bindings[7] as View,
        bindings[11] as View,
        bindings[9] as AppCompatSpinner,
        bindings[18] as AppCompatSpinner,
        bindings[3] as TabLayout,
        bindings[22] as TextView,
        bindings[20] as ToolbarOldBinding
    ) {
        // Each view's binding tag is cleared once the mapping has used it, so no view keeps the
        // marker.
        this.addPhoneButton.setTag(null)
        this.addNumberLabel.setTag(null)
        this.rootToolbarLayout = bindings[0] as LinearLayout
        this.rootToolbarLayout.setTag(null)
        this.loadingLayout = bindings[1] as LinearLayout
        this.loadingLayout.setTag(null)
        this.labelTv = bindings[10] as TextView
        this.labelTv.setTag(null)
        this.progressLayout = bindings[12] as LinearLayout
        this.progressLayout.setTag(null)
        this.limitText = bindings[13] as TextView
        this.limitText.setTag(null)
        this.toggleLabel = bindings[16] as TextView
        this.toggleLabel.setTag(null)
        this.spinnerContainer = bindings[17] as RelativeLayout
        this.spinnerContainer.setTag(null)
        this.arrowIcon = bindings[19] as AppCompatImageView
        this.arrowIcon.setTag(null)
        this.contentLayout = bindings[2] as ConstraintLayout
        this.contentLayout.setTag(null)
        this.addNumberLayout = bindings[4] as LinearLayout
        this.addNumberLayout.setTag(null)
        this.noticeTv = bindings[6] as TextView
        this.noticeTv.setTag(null)
        this.footerLayout = bindings[8] as LinearLayout
        this.footerLayout.setTag(null)
        this.smsSwitch.setTag(null)
        this.topDivider.setTag(null)
        this.bottomDivider.setTag(null)
        this.dailySpinner.setTag(null)
        this.notificationSpinner.setTag(null)
        this.tabLayout.setTag(null)
        // These two calls must stay last: every view field has to be assigned before the first
        // rebind can touch it.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Own flags are checked under the lock. The two includes are asked after the lock is released,
     * and work in either one makes the answer true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return if (this.toolbarBinding.hasPendingBindings()) {
            true
        } else if (this.loadingInclude.hasPendingBindings()) {
            true
        } else false
    }

    override fun executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var phoneNumberAdded: Boolean
        var limitAmount: String?
        var clickListener: AddPhoneNumberClickListener?
        var loading: ObservableBoolean?
        var contentVisibility: Int
        var notifiItems: ObservableList<String>?
        var addPhoneVisibility: Int
        var dailySelection: Int
        var notifiItemBinding: ItemBinding<String>?
        var notifiSelection: Int
        var isLoading: Boolean
        var dailyItems: ObservableList<String>?
        var dailyItemBinding: ItemBinding<String>?
        // Low bits mark changed observables; higher bits record which side of each condition was evaluated.
        if (dirtyFlags and 0xfbeL != 0L) {
            if (dirtyFlags and 0xc02L != 0L) {
                // updateRegistration points listener slot 1 at the current object, so replacing
                // the view model moves the subscription. A null view model gives selection 0.
                val notifiPosition = viewModel?.notificationSelection
                updateRegistration(1, notifiPosition)
                notifiSelection = notifiPosition?.get() ?: 0
            } else {
                notifiSelection = 0
            }
            if (dirtyFlags and 0xd24L != 0L) {
                // The mask 0xd24 also covers bit 8, so a change to notificationsEnabled still
                // re-reads hasPhone, which gates the SMS controls.
                val phoneAdded = viewModel?.hasPhone
                updateRegistration(2, phoneAdded)
                phoneNumberAdded = phoneAdded?.get() ?: false
                if (dirtyFlags and 0xd04L != 0L) {
                    // These high bits record which branch later steps need. 0x80000 (phone added)
                    // lets notificationsEnabled be read, and 0x100000 (no phone) lets loading be
                    // read for the add-number row.
                    dirtyFlags = dirtyFlags or (if (phoneNumberAdded) 0x80000L else 0x40000L)
                }
                if (dirtyFlags and 0xc24L != 0L) {
                    dirtyFlags = dirtyFlags or (if (phoneNumberAdded) 0x200000L else 0x100000L)
                }
                if (dirtyFlags and 0xc04L != 0L) {
                    dirtyFlags = dirtyFlags or (if (phoneNumberAdded) 0x8000000L else 0x4000000L)
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the add-phone button hides once a
                // number exists.
                addPhoneVisibility = if (dirtyFlags and 0xc04L != 0L && phoneNumberAdded) 8 else 0
            } else {
                phoneNumberAdded = false
                addPhoneVisibility = 0
            }
            if (dirtyFlags and 0xc08L != 0L) {
                val amount = viewModel?.defaultLimitText
                updateRegistration(3, amount)
                limitAmount = amount?.get()
            } else {
                limitAmount = null
            }
            // The listener is wired only when a view model exists, and onClick's non-null
            // assertion relies on that.
            if (dirtyFlags and 0xc00L != 0L && viewModel != null) {
                clickListener = this.viewModelClickListener
                if (clickListener == null) {
                    clickListener = AddPhoneNumberClickListener()
                    this.viewModelClickListener = clickListener
                }
                clickListener.viewModel = viewModel
            } else {
                clickListener = null
            }
            if (dirtyFlags and 0xc10L != 0L) {
                if (viewModel != null) {
                    notifiItems = viewModel.notificationOptions
                    notifiItemBinding = viewModel.notificationItemBinding
                } else {
                    notifiItemBinding = null
                    notifiItems = null
                }
                // Registering the list itself means that adding or removing items sets bit 4 and
                // rebuilds the spinner adapter.
                updateRegistration(4, notifiItems)
            } else {
                notifiItemBinding = null
                notifiItems = null
            }
            // Example: flags 0x20 (loading changed) give loadingFlags 0x20. With loading true,
            // contentVisibility becomes 8 and the content group hides.
            val loadingFlags = dirtyFlags and 0xc20L
            if (loadingFlags != 0L) {
                loading = viewModel?.loading
                updateRegistration(5, loading)
                isLoading = loading?.get() ?: false
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (isLoading) 0x20000L else 0x10000L)
                }
                contentVisibility = if (isLoading) 8 else 0
            } else {
                loading = null
                isLoading = false
                contentVisibility = 0
            }
            if (dirtyFlags and 0xc80L != 0L) {
                if (viewModel != null) {
                    dailyItems = viewModel.dailyLimitOptions
                    dailyItemBinding = viewModel.dailyItemBinding
                } else {
                    dailyItems = null
                    dailyItemBinding = null
                }
                updateRegistration(7, dailyItems)
            } else {
                dailyItems = null
                dailyItemBinding = null
            }
            // 0xe00 covers bits 9, 10 and 11: daily selection, view model, or full invalidation.
            if (dirtyFlags and 0xe00L != 0L) {
                val dailyPosition = viewModel?.dailySelection
                updateRegistration(9, dailyPosition)
                dailySelection = dailyPosition?.get() ?: 0
            } else {
                dailySelection = 0
            }
        } else {
            // Reached only when just the includes changed. None of these defaults reaches a view,
            // because every mask below fails too.
            dailyItemBinding = null
            dailyItems = null
            limitAmount = null
            clickListener = null
            loading = null
            notifiItemBinding = null
            notifiItems = null
            dailySelection = 0
            addPhoneVisibility = 0
            phoneNumberAdded = false
            contentVisibility = 0
            notifiSelection = 0
            isLoading = false
        }
        // Set only when no phone number is added. In that case loading is read, or reused from
        // above, because it alone decides whether the add-number row hides.
        if (dirtyFlags and 0x100000L != 0L) {
            if (viewModel != null) {
                loading = viewModel.loading
            }
            updateRegistration(5, loading)
            if (loading != null) {
                isLoading = loading.get()
            }
            if (dirtyFlags and 0xc20L != 0L) {
                dirtyFlags = dirtyFlags or (if (!isLoading) 0x10000L else 0x20000L)
            }
        }
        var smsEnabled: Boolean
        // Read only when a phone number exists. Without one, the switch value does not matter and
        // smsEnabled stays false.
        if (dirtyFlags and 0x80000L != 0L) {
            val smsNotifications = viewModel?.notificationsEnabled
            updateRegistration(8, smsNotifications)
            smsEnabled = smsNotifications?.get() ?: false
        } else {
            smsEnabled = false
        }
        val smsFlags = dirtyFlags and 0xd04L
        val spinnerAlpha: Float
        val limitTextColor: Int
        val spinnerBackground: Drawable?
        if (smsFlags != 0L) {
            if (!phoneNumberAdded) {
                smsEnabled = false
            }
            if (smsFlags != 0L) {
                dirtyFlags = if (smsEnabled) {
                    dirtyFlags or 0x8000L or 0x800000L or 0x2000000L
                } else {
                    dirtyFlags or 0x4000L or 0x400000L or 0x1000000L
                }
            }
            limitTextColor = if (smsEnabled) {
                ViewDataBinding.getColorFromResource(
                    this.limitText,
                    R.color.dormevia_black
                )
            } else {
                ViewDataBinding.getColorFromResource(
                    this.limitText,
                    R.color.dormevia_grey_disabled_txt
                )
            }
            spinnerBackground =
                AppCompatResources.getDrawable(this.spinnerContainer.context, if (smsEnabled) R.drawable.spinner_view_background else R.drawable.spinner_view_background_disabled)
            spinnerAlpha = if (smsEnabled) {
                1.0f
            } else {
                0.3f
            }
        } else {
            // These defaults are never applied to views, since the block that sets them also
            // requires 0xd04.
            spinnerBackground = null
            limitTextColor = 0
            spinnerAlpha = 0.0f
            smsEnabled = false
        }
        val addNumberFlags = dirtyFlags and 0xc24L
        val addNumberVisibility: Int
        // Here isLoading comes to mean "hide". The add-number row and label hide when a phone
        // number is added, and otherwise while loading. Example: no phone and loading false gives
        // visibility 0; phone added gives 8 whatever loading holds.
        if (addNumberFlags != 0L) {
            if (phoneNumberAdded) {
                isLoading = true
            }
            if (addNumberFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (isLoading) 0x2000L else 0x1000L)
            }
            addNumberVisibility = if (isLoading) 8 else 0
        } else {
            addNumberVisibility = 0
        }
        // Click listeners and the includes' view model are reassigned only when the view model
        // changes or on full invalidation.
        if (dirtyFlags and 0xc00L != 0L) {
            this.addPhoneButton.setOnClickListener(clickListener)
            this.addNumberLabel.setOnClickListener(clickListener)
            this.loadingInclude.setViewModel(viewModel)
            this.toolbarBinding.setViewModel(viewModel)
        }
        if (dirtyFlags and 0xc04L != 0L) {
            this.addPhoneButton.setVisibility(addPhoneVisibility)
            // Without a phone number, the SMS switch and its label are disabled.
            this.toggleLabel.setEnabled(phoneNumberAdded)
            this.smsSwitch.setEnabled(phoneNumberAdded)
        }
        if (dirtyFlags and 0xc24L != 0L) {
            this.addNumberLabel.setVisibility(addNumberVisibility)
            this.addNumberLayout.setVisibility(addNumberVisibility)
        }
        if (dirtyFlags and 0xc08L != 0L) {
            TextViewBindingAdapter.setText(this.labelTv, limitAmount)
        }
        // While loading, the progress layout, content, notice, footer and both dividers hide
        // together. Otherwise they all show.
        if (dirtyFlags and 0xc20L != 0L) {
            this.progressLayout.setVisibility(contentVisibility)
            this.contentLayout.setVisibility(contentVisibility)
            this.noticeTv.setVisibility(contentVisibility)
            this.footerLayout.setVisibility(contentVisibility)
            this.topDivider.setVisibility(contentVisibility)
            this.bottomDivider.setVisibility(contentVisibility)
        }
        if (dirtyFlags and 0xd04L != 0L) {
            this.limitText.setTextColor(limitTextColor)
            this.spinnerContainer.setBackground(spinnerBackground)
            this.notificationSpinner.setEnabled(smsEnabled)
            // View.setAlpha exists only from API 11, hence the guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.arrowIcon.setAlpha(spinnerAlpha)
                this.notificationSpinner.setAlpha(spinnerAlpha)
            }
        }
        if (dirtyFlags and 0xe00L != 0L) {
            setSpinnerSelection(
                this.dailySpinner,
                dailySelection
            )
        }
        // Each spinner gets its view model's ItemBinding and list. The layout argument is the
        // dropdown item layout, shared by both spinners. A null list or ItemBinding from a missing
        // view model is passed through as is.
        if (dirtyFlags and 0xc80L != 0L) {
            BindingCollectionAdapters.setAdapter(
                this.dailySpinner,
                dailyItemBinding,
                null,
                dailyItems,
                null,
                R.layout.item_donation_drop,
                null,
                null
            )
        }
        if (dirtyFlags and 0xc02L != 0L) {
            setSpinnerSelection(
                this.notificationSpinner,
                notifiSelection
            )
        }
        if (dirtyFlags and 0xc10L != 0L) {
            BindingCollectionAdapters.setAdapter(
                this.notificationSpinner,
                notifiItemBinding,
                null,
                notifiItems,
                null,
                R.layout.item_donation_drop,
                null,
                null
            )
        }
        // 0x800 is set only by invalidateAll, so the tab backgrounds and the toolbar's back, close
        // and title settings are applied once per full invalidation, not on each view-model
        // change. The !! assertions throw if a drawable cannot be resolved.
        if (dirtyFlags and 0x800L != 0L) {
            val layout = this.tabLayout
            setTabBackgrounds(
                layout,
                AppCompatResources.getDrawable(
                    layout.context,
                    R.drawable.background_promote_tabs_first
                )!!,
                AppCompatResources.getDrawable(
                    this.tabLayout.context,
                    R.drawable.background_promote_tabs
                )!!,
                AppCompatResources.getDrawable(
                    this.tabLayout.context,
                    R.drawable.background_promote_tabs_last
                )!!
            )
            this.toolbarBinding.setAllowBack(true)
            this.toolbarBinding.setAllowClose(false)
            this.toolbarBinding.setTitleMiddle(root.resources.getString(R.string.authorization_and_limits))
        }
        // Both includes run their own pending work on every pass, even when none of this binding's
        // bits were set.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding)
        ViewDataBinding.executeBindingsOn(this.loadingInclude)
    }

    /**
     * Replaces, rather than adds to, the pending bits with 0x800. It then invalidates both
     * includes and schedules a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2048
        }
        this.toolbarBinding.invalidateAll()
        this.loadingInclude.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration, and mLocalFieldId is the property id
     * the observable reports. Each handler marks its bit only for property id 0 and returns
     * whether it did. A slot outside 0 to 10 returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, mLocalFieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                onChangeLoading(obj as LoadingItemBinding, mLocalFieldId)
            }
            1 -> {
                onChangeViewModelNotifiDefaultPositionSpinner(obj as ObservableInt, mLocalFieldId)
            }
            2 -> {
                onChangeViewModelPhoneNumberAdded(obj as ObservableBoolean, mLocalFieldId)
            }
            3 -> {
                onChangeViewModelSingleWithdrawalLimitAmount(obj as ObservableField<String>, mLocalFieldId)
            }
            4 -> {
                onChangeViewModelNotifiItems(obj as ObservableList<String>, mLocalFieldId)
            }
            5 -> {
                onChangeViewModelLoading(obj as ObservableBoolean, mLocalFieldId)
            }
            6 -> {
                onChangeToolbarLayout(obj as ToolbarOldBinding, mLocalFieldId)
            }
            7 -> {
                onChangeViewModelDailyItems(obj as ObservableList<String>, mLocalFieldId)
            }
            8 -> {
                onChangeViewModelSmsNotificationsEnabled(obj as ObservableBoolean, mLocalFieldId)
            }
            9 -> {
                onChangeViewModelDailyDefaultPositionSpinner(obj as ObservableInt, mLocalFieldId)
            }
            10 -> {
                onChangeViewModel(obj as AuthorizationLimitsViewModel, mLocalFieldId)
            }
            else -> false
        }
    }

    /**
     * The includes get the same owner, so any lifecycle-aware observation inside them follows this
     * binding's owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner)
        this.loadingInclude.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Marks bit 0. The include itself is brought up to date by executeBindingsOn at the end of
     * every pass.
     */
    private fun onChangeLoading(
        binding: LoadingItemBinding,
        localFieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x2 is tested by mask 0xc02, which re-reads and applies the notification spinner
     * selection.
     */
    private fun onChangeViewModelNotifiDefaultPositionSpinner(
        field: ObservableInt,
        localFieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x4 sits in masks 0xc04, 0xc24 and 0xd04. A change to hasPhone therefore touches the
     * add-phone button, the add-number row and the SMS controls.
     */
    private fun onChangeViewModelPhoneNumberAdded(
        field: ObservableBoolean,
        localFieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x8 refreshes only the label that shows defaultLimitText.
     */
    private fun onChangeViewModelSingleWithdrawalLimitAmount(
        field: ObservableField<String>,
        localFieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x10 rebuilds the notification spinner's adapter.
     */
    private fun onChangeViewModelNotifiItems(
        field: ObservableList<String>,
        localFieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 16
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x20 drives the content visibility group and, when no phone is added, the add-number
     * row.
     */
    private fun onChangeViewModelLoading(
        field: ObservableBoolean,
        localFieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32
                }
                true
            }
            else -> false
        }
    }

    /**
     * Marks bit 0x40 for the toolbar include, in the same way onChangeLoading marks bit 0.
     */
    private fun onChangeToolbarLayout(
        viewModel: ToolbarOldBinding,
        localFieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Bit 0x80 rebuilds the daily spinner's adapter.
     */
    private fun onChangeViewModelDailyItems(
        field: ObservableList<String>,
        localFieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x100 lies in mask 0xd04 and in 0xd24, which re-reads hasPhone. It updates the
     * SMS-dependent text color, background, alpha and enabled state.
     */
    private fun onChangeViewModelSmsNotificationsEnabled(
        field: ObservableBoolean,
        localFieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 256
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x200 re-applies the daily spinner selection through mask 0xe00.
     */
    private fun onChangeViewModelDailyDefaultPositionSpinner(
        field: ObservableInt,
        localFieldId: Int
    ): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 512
                }
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x400 is in every mask except the 0x800-only setup. A view-model change reported with id
     * 0 therefore rebinds every value derived from the view model.
     */
    private fun onChangeViewModel(field: AuthorizationLimitsViewModel, localFieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1024
                }
                true
            }
            else -> false
        }
    }

    /**
     * Registers the new view model in slot 10 first, so its own change reports set 0x400, then
     * stores it, marks 0x400 and requests a rebind. Null is accepted; the next pass then applies
     * the defaults for a missing view model.
     */
    override fun setViewModel(data: AuthorizationLimitsViewModel?) {
        updateRegistration(10, data)
        this.mViewModel = data
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024
        }
        // 83 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Any other variable id returns false, telling the caller this layout has no such variable.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            83 -> {
                setViewModel(value as AuthorizationLimitsViewModel?)
                true
            }
            else -> false
        }
    }

    companion object {

        /**
         * The 24 slots match the mapBindings call. Index 0 (root) hosts the toolbar include in
         * slot 20, and index 1 (loadingLayout) hosts the loading include in slot 21.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts
        val sViewIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(
                24
            ).also {
                it.setIncludes(
                    0,
                    arrayOf("item_toolbar_old"),
                    intArrayOf(20),
                    intArrayOf(R.layout.item_toolbar_old)
                )
                it.setIncludes(
                    1,
                    arrayOf("item_loading_dormevia"),
                    intArrayOf(21),
                    intArrayOf(R.layout.item_loading_dormevia)
                )
            }
            // Views found by id rather than by binding tag: titleTv goes into slot 22 and
            // guideline into slot 23.
            sViewIds = SparseIntArray().also {
                it.put(R.id.titleTv, 22)
                it.put(R.id.guideline, 23)
            }
        }
    }

    /**
     * A named class, so executeBindings can keep one instance and only swap its view model across
     * rebinds.
     */
    class AddPhoneNumberClickListener : View.OnClickListener {

        var viewModel: AuthorizationLimitsViewModel? = null

        // Opens the phone number form; the result returns to the view model's view.
        override fun onClick(view: View) {
            // The !! throws if a click comes before a view model is assigned. executeBindings
            // attaches this listener only after assigning one.
            val viewModel = this.viewModel!!
            val viewInterface = viewModel.view
            // The receiving side must match request code 7727 when it handles the result.
            viewInterface.startActivityForResult(
                Intent(
                    viewInterface.context,
                    AddPhoneNumberActivity::class.java
                ), 7727
            )
        }
    }
}
