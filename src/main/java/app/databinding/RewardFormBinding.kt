/*
 * Binds the reward add and edit form's views to a RewardEditViewModel and sends user input back
 * into it. Observable fields of the view model are registered under local slots 0 to 13. A change
 * to one of them sets the matching bit of mDirtyFlags and requests a rebind. executeBindings then
 * clears the flags, recomputes only the values whose bits are set, and pushes them into the views,
 * the toolbar include and the loading include. Input flows back through inverse listeners, text
 * watchers and the numbered ClickAdapter and CheckedChangeAdapter callbacks, which write into the
 * view model and often run conductValidation.
 */
package app.databinding

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import app.reward.edit.RewardDateSetListener
import app.reward.edit.RewardEditFragment as RewardEditViewModel
import app.ui.callback.CheckedChangeAdapter
import app.ui.callback.ClickAdapter
import app.ui.helpers.ViewHelpers

import com.facebook.drawee.view.SimpleDraweeView
import com.flipboard.bottomsheet.BottomSheetLayout

import java.util.Calendar

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import pl.dormevia.R
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.model.BaseItemBinding

/**
 * Holds the form's bindings and receives the numbered click and checked-change callbacks built in
 * the constructor. After construction, bits 0 to 13 of mDirtyFlags belong to the slots handled by
 * onFieldChange and bit 14 (0x4000) means a full rebind. Higher bits are only ever set on the
 * local copy inside executeBindings.
 */
open class RewardFormBinding : RewardAddBinding, ClickAdapter.ClickCallback, CheckedChangeAdapter.CheckedChangeCallback {

    /**
     * These holders are created lazily by executeBindings the first time a view model is present.
     * They are then kept and re-pointed at each new view model instead of being rebuilt.
     */
    var limitedWatcher: LimitedWatcher? = null
    var contentWatcher: ContentWatcher? = null
    var dateClickListener: DeliveryDateClickListener? = null
    var languageWatcher: LanguageWatcher? = null

    /**
     * Inverse listener on amountView: after its text changes, it copies the view's text into
     * viewModel.amountInput. Nothing is written while the view model or that field is null.
     */
    var titleAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val amount: String = TextViewBindingAdapter.getTextString(amountView)
            val viewmodel = viewModel
            if (viewmodel != null) {
                val amountInput: ObservableField<String>? = viewmodel.amountInput
                if (amountInput != null) {
                    amountInput.set(amount)
                }
            }
        }
    }
    /**
     * Inverse listener on titleErrorView that copies its text into viewModel.titleError. That same
     * field is what executeBindings reads back into this view and into the characters-left line.
     */
    var limitedValueAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val titleErrorText: String = TextViewBindingAdapter.getTextString(titleErrorView)
            val viewmodel = viewModel
            if (viewmodel != null) {
                val titleError: ObservableField<String>? = viewmodel.titleError
                if (titleError != null) {
                    titleError.set(titleErrorText)
                }
            }
        }
    }
    /**
     * Inverse listener on limitView that copies its text into viewModel.limitInput, skipping the
     * write when the view model or field is null.
     */
    var contentAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val limit: String = TextViewBindingAdapter.getTextString(limitView)
            val viewmodel = viewModel
            if (viewmodel != null) {
                val limitInput: ObservableField<String>? = viewmodel.limitInput
                if (limitInput != null) {
                    limitInput.set(limit)
                }
            }
        }
    }
    /**
     * Inverse listener on descriptionErrorView that copies its text into
     * viewModel.descriptionError when both exist.
     */
    var amountAttrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val descriptionErrorText: String = TextViewBindingAdapter.getTextString(descriptionErrorView)
            val viewmodel = viewModel
            if (viewmodel != null) {
                val descriptionError: ObservableField<String>? = viewmodel.descriptionError
                if (descriptionError != null) {
                    descriptionError.set(descriptionErrorText)
                }
            }
        }
    }
    /**
     * Pending-change bits, read and written only under synchronized(this). The initial -1 is
     * replaced with 0x4000 when the constructor calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L

    val rootLayout: RelativeLayout
    val footerLayout: RelativeLayout
    val deliveryDateView: AppCompatTextView
    val charactersLeftView: TextView
    val previewLayout: LinearLayout
    val removePictureButton: AppCompatImageView
    val previewPicture: SimpleDraweeView
    /**
     * Adapters carrying ids 1 to 4, which _internalCallbackOnClick and
     * _internalCallbackOnCheckedChanged switch on.
     */
    val plLanguageClickListener: View.OnClickListener
    val removePictureClickListener: View.OnClickListener
    val enLanguageClickListener: View.OnClickListener
    val editModeCheckedListener: CompoundButton.OnCheckedChangeListener

    /**
     * Maps the 30 views of the inflated layout into an array and hands it to the main constructor.
     * INCLUDES supplies the two included layouts and VIEWS_WITH_IDS the views found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            30,
            INCLUDES,
            VIEWS_WITH_IDS
        )
    )

    /**
     * Pulls each view out of the mapped array by a fixed index. The 14 passed to the superclass is
     * the number of local observable slots, matching ids 0 to 13 in onFieldChange.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        objects: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        14,
        objects[20] as BottomSheetLayout?,
        objects[5] as Button?,
        objects[4] as Button?,
        objects[14] as CheckBox?,
        objects[23] as LinearLayout?,
        objects[19] as LoadingItemBinding?,
        objects[21] as RelativeLayout?,
        objects[3] as DormeviaRecyclerView?,
        objects[8] as EditText?,
        objects[25] as TextView?,
        objects[2] as ScrollView?,
        objects[28] as RelativeLayout?,
        objects[27] as TextView?,
        objects[13] as EditText?,
        objects[29] as TextView?,
        objects[11] as TextView?,
        objects[22] as TextView?,
        objects[9] as EditText?,
        objects[26] as TextView?,
        objects[7] as EditText?,
        objects[24] as TextView?,
        objects[6] as TextView?,
        objects[18] as ToolbarOldBinding?
    ) {
        // Clears the layout tags of the bound views once they are mapped. setRootTag below then
        // ties the root view to this binding.
        this.enButton.setTag(null)
        this.plButton.setTag(null)
        this.limitCheckBox.setTag(null)
        this.rootLayout = objects[0] as RelativeLayout
        this.rootLayout.setTag(null)
        this.footerLayout = objects[1] as RelativeLayout
        this.footerLayout.setTag(null)
        this.deliveryDateView = objects[10] as AppCompatTextView
        this.deliveryDateView.setTag(null)
        this.charactersLeftView = objects[12] as TextView
        this.charactersLeftView.setTag(null)
        this.previewLayout = objects[15] as LinearLayout
        this.previewLayout.setTag(null)
        this.removePictureButton = objects[16] as AppCompatImageView
        this.removePictureButton.setTag(null)
        this.previewPicture = objects[17] as SimpleDraweeView
        this.previewPicture.setTag(null)
        this.itemsRecyclerView.setTag(null)
        this.amountView.setTag(null)
        this.rewardForm.setTag(null)
        this.titleErrorView.setTag(null)
        this.languageLabel.setTag(null)
        this.limitView.setTag(null)
        this.descriptionErrorView.setTag(null)
        this.languageLabel2.setTag(null)
        setRootTag(root)
        // Ids 1 and 2 select the language step, 4 removes the picture and 3 toggles the limit.
        // They must stay in step with the branches of the callback methods.
        this.plLanguageClickListener = ClickAdapter(this, 1)
        this.removePictureClickListener = ClickAdapter(this, 4)
        this.enLanguageClickListener = ClickAdapter(this, 2)
        this.editModeCheckedListener = CheckedChangeAdapter(this, 3)
        // Makes the first bind compute and apply every value.
        invalidateAll()
    }

    /**
     * Passes the same lifecycle owner to both includes, so they observe with the same lifecycle as
     * this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarInclude.setLifecycleOwner(lifecycleOwner)
        loadingInclude.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Replaces all pending bits with the full-rebind bit 0x4000, which every mask in
     * executeBindings except 0x8000 contains. It then invalidates both includes before scheduling
     * a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16384
        }
        toolbarInclude.invalidateAll()
        loadingInclude.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has any dirty bit, or if either include still has
     * pending bindings. The includes are only asked when this binding's own flags are zero.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true
        }
        return if (loadingInclude.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Dispatches an observable change by the slot id given to updateRegistration; each cast
     * matches the type registered in that slot. An unknown id returns false. Every handler also
     * returns false for any fieldId other than 0, in which case no bit is set.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsInEditMode(`object` as ObservableBoolean?, fieldId)
            1 -> return onChangeViewModelLimitedValue(`object` as ObservableField<String>?, fieldId)
            2 -> return onChangeViewModelContentText(`object` as ObservableField<String>?, fieldId)
            3 -> return onChangeViewModelDateDelivery(`object` as ObservableField<String>?, fieldId)
            4 -> return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            5 -> return onChangeViewModelPreviewPictureUrl(
                `object` as ObservableField<String>?,
                fieldId
            )
            6 -> return onChangeViewModelLanguageType(`object` as ObservableField<Int>?, fieldId)
            7 -> return onChangeLoading(`object` as LoadingItemBinding?, fieldId)
            8 -> return onChangeViewModelPreviewPictureURI(`object` as ObservableField<Uri>?, fieldId)
            9 -> return onChangeViewModelItems(
                `object` as ObservableList<BaseItemBinding>?,
                fieldId
            )
            10 -> return onChangeViewModelTitleText(`object` as ObservableField<String>?, fieldId)
            11 -> return onChangeToolbarLayout(`object` as ToolbarOldBinding?, fieldId)
            12 -> return onChangeViewModelAmount(`object` as ObservableField<String>?, fieldId)
            13 -> return onChangeViewModel(`object` as RewardEditViewModel?, fieldId)
        }
        return false
    }

    /**
     * Bit 128 (slot 7) lies outside the 0x777f mask. A loading-include change therefore recomputes
     * nothing here and only reaches the include through executeBindingsOn.
     */
    private fun onChangeLoading(loadingInclude: LoadingItemBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 128
        }
        return true
    }

    /**
     * Bit 2048 (slot 11) is likewise outside 0x777f. It only triggers a rebind that reaches the
     * toolbar include through executeBindingsOn.
     */
    private fun onChangeToolbarLayout(toolbarInclude: ToolbarOldBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2048
        }
        return true
    }

    /**
     * Bit 8192 (slot 13) is part of every 0x6xxx mask. A change on the view model itself therefore
     * recomputes every value and re-attaches the watchers.
     */
    private fun onChangeViewModel(viewModel: RewardEditViewModel?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8192
        }
        return true
    }

    /**
     * Bit 4096 (slot 12) is checked by mask 0x7000, which refreshes amountView from amountInput.
     */
    private fun onChangeViewModelAmount(amount: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4096
        }
        return true
    }

    /**
     * Bit 4 (slot 2, registered with titleError) drives the titleErrorView text and the
     * characters-left line through mask 0x6004.
     */
    private fun onChangeViewModelContentText(
        contentText: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        return true
    }

    /**
     * Bit 8 (slot 3) refreshes the delivery date text through mask 0x6008.
     */
    private fun onChangeViewModelDateDelivery(
        dateDelivery: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        return true
    }

    /**
     * Bit 1 (slot 0) recomputes the toolbar title through mask 0x6001.
     */
    private fun onChangeViewModelIsInEditMode(
        isInEditMode: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        return true
    }

    /**
     * Bit 512 (slot 9) re-sets the recycler adapter through mask 0x6200.
     */
    private fun onChangeViewModelItems(
        items: ObservableList<BaseItemBinding>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 512
        }
        return true
    }

    /**
     * Bit 64 (slot 6) recomputes the language buttons and labels through mask 0x6040.
     */
    private fun onChangeViewModelLanguageType(
        languageType: ObservableField<Int>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 64
        }
        return true
    }

    /**
     * Bit 2 (slot 1) refreshes limitView through mask 0x6002.
     */
    private fun onChangeViewModelLimitedValue(
        limitedValue: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        return true
    }

    /**
     * Bit 16 (slot 4) recomputes the form visibility through mask 0x6010.
     */
    private fun onChangeViewModelLoading(loading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        return true
    }

    /**
     * Bit 32 (slot 5) shares mask 0x6120 with slot 8, so a change to either picture source
     * recomputes the preview.
     */
    private fun onChangeViewModelPreviewPictureUrl(
        previewPictureUrl: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32
        }
        return true
    }

    /**
     * Bit 256 (slot 8) is the URI half of the 0x6120 preview mask.
     */
    private fun onChangeViewModelPreviewPictureURI(
        previewPictureURI: ObservableField<Uri>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 256
        }
        return true
    }

    /**
     * Bit 1024 (slot 10, registered with descriptionError) refreshes descriptionErrorView through
     * mask 0x6400.
     */
    private fun onChangeViewModelTitleText(
        titleText: ObservableField<String>?,
        fieldId: Int
    ): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1024
        }
        return true
    }

    /**
     * Works in two passes: it first reads each needed observable and registers it under its slot,
     * then writes the results into the views. A value is computed and applied only when its own
     * bit, the view-model bit 13 or the full-rebind bit 14 is set. The same mask guards both
     * passes, so values left at their defaults are never written.
     */
    public override fun executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives during binding then
        // sets fresh bits for the next pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0L
            flags
        }
        val viewModel: RewardEditViewModel? = this.viewModel
        var adapter: BindingRecyclerViewAdapter<BaseItemBinding>? = null
        var itemBinding: OnItemBindClass<BaseItemBinding>? = null
        var descriptionErrorValue: String? = null
        var limitInputValue: String? = null
        var headerTitle: String? = null
        var plTextColor = 0
        var enTextColor = 0
        var languageLabel2Text: String? = null
        var enBackground: Drawable? = null
        var titleErrorValue: String? = null
        var charactersLeftStr: String? = null
        var languageLabelText: String? = null
        var items: ObservableList<BaseItemBinding>? = null
        var rewardFormVisibility = 0
        var previewPictureUrlValue: String? = null
        var limitedWatcher: LimitedWatcher? = null
        var amountValue: String? = null
        var hasPreviewPictureUrl = false
        var languageWatcher: LanguageWatcher? = null
        var dateClickListener: DeliveryDateClickListener? = null
        var contentWatcher: ContentWatcher? = null
        var plBackground: Drawable? = null
        var dateDeliveryValue: String? = null
        var previewPictureURI: Uri? = null
        // 0x777f covers slots 0 to 6, 8 to 10, 12 and 13, plus bit 14. Only changes from the
        // includes (bits 7 and 11) skip this block.
        if ((dirtyFlags and 0x777fL) != 0L) {
            // The watcher and listener holders are fetched or created only when a view model is
            // present. Otherwise the locals stay null, and the 0x6000 apply step below hands nulls
            // to the views.
            if ((dirtyFlags and 0x6000L) != 0L && viewModel != null) {
                limitedWatcher = this.limitedWatcher
                if (limitedWatcher == null) {
                    limitedWatcher = LimitedWatcher()
                    this.limitedWatcher = limitedWatcher
                }
                limitedWatcher.viewModel = viewModel
                contentWatcher = this.contentWatcher
                if (contentWatcher == null) {
                    contentWatcher = ContentWatcher()
                    this.contentWatcher = contentWatcher
                }
                contentWatcher.viewModel = viewModel
                dateClickListener = this.dateClickListener
                if (dateClickListener == null) {
                    dateClickListener = DeliveryDateClickListener()
                    this.dateClickListener = dateClickListener
                }
                dateClickListener.viewModel = viewModel
                languageWatcher = this.languageWatcher
                if (languageWatcher == null) {
                    languageWatcher = LanguageWatcher()
                    this.languageWatcher = languageWatcher
                }
                languageWatcher.viewModel = viewModel
            }
            // A null view model or field counts as not editing, so the title falls back to
            // add_reward.
            if ((dirtyFlags and 0x6001L) != 0L) {
                val isInEditMode: ObservableBoolean? = viewModel?.isInEditMode
                // updateRegistration points slot 0 at the current field, so a later change to that
                // field comes back through onFieldChange as id 0.
                this.updateRegistration(0, isInEditMode)
                val isInEditModeBoolean = isInEditMode != null && isInEditMode.get()
                if ((dirtyFlags and 0x6001L) != 0L) {
                    dirtyFlags = if (isInEditModeBoolean) {
                        dirtyFlags or 67108864
                    } else {
                        dirtyFlags or 33554432
                    }
                }
                val resources: Resources
                val headerTitleRes: Int
                if (isInEditModeBoolean) {
                    resources = root.getResources()
                    headerTitleRes = R.string.edit_reward
                } else {
                    resources = root.getResources()
                    headerTitleRes = R.string.add_reward
                }
                headerTitle = resources.getString(headerTitleRes)
            }
            if ((dirtyFlags and 0x6002L) != 0L) {
                val limitInput: ObservableField<String>? = viewModel?.limitInput
                this.updateRegistration(1, limitInput)
                if (limitInput != null) {
                    limitInputValue = limitInput.get()
                }
            }
            // Builds the counter line from the length of the titleError text and the view model's
            // minimum. For a 3-character text and a minimum of 20, it reads the
            // characters_left_uppercase string, then ": 3, ", the minimum string, then ": 20". A
            // null view model gives 0 for both numbers.
            if ((dirtyFlags and 0x6004L) != 0L) {
                val titleError: ObservableField<String>?
                var minDescriptionLength = 0
                if (viewModel != null) {
                    titleError = viewModel.titleError
                    minDescriptionLength = viewModel.minDescriptionLength
                } else {
                    titleError = null
                }
                this.updateRegistration(2, titleError)
                if (titleError != null) {
                    titleErrorValue = titleError.get()
                }
                val contentLength = if (titleErrorValue != null) titleErrorValue.length else 0
                charactersLeftStr = charactersLeftView.getResources()
                    .getString(R.string.characters_left_uppercase) + ": " + contentLength + "," + " " +
                        charactersLeftView.getResources().getString(R.string.minimum) + ":" + " " + minDescriptionLength
            }
            if ((dirtyFlags and 0x6008L) != 0L) {
                val dateDelivery: ObservableField<String>? = viewModel?.deliveryDateText
                this.updateRegistration(3, dateDelivery)
                if (dateDelivery != null) {
                    dateDeliveryValue = dateDelivery.get()
                }
            }
            // While loading is true, the whole form is hidden with GONE (8). Otherwise it is
            // VISIBLE (0), which is also the result with no view model.
            if ((dirtyFlags and 0x6010L) != 0L) {
                val loading: ObservableBoolean? = viewModel?.loading
                this.updateRegistration(4, loading)
                val loadingValue: Boolean = loading != null && loading.get()
                if ((dirtyFlags and 0x6010L) != 0L) {
                    dirtyFlags = if (loadingValue) {
                        dirtyFlags or 1048576
                    } else {
                        dirtyFlags or 524288
                    }
                }
                rewardFormVisibility = if (loadingValue) 8 else 0
            }
            // The URL comes from photoName and the URI from pictureUri. Both are registered, so a
            // change to either one recomputes the preview.
            if ((dirtyFlags and 0x6120L) != 0L) {
                val previewPictureUrl: ObservableField<String>?
                val previewPictureUri: ObservableField<Uri>?
                if (viewModel != null) {
                    previewPictureUrl = viewModel.photoName
                    previewPictureUri = viewModel.pictureUri
                } else {
                    previewPictureUri = null
                    previewPictureUrl = null
                }
                this.updateRegistration(5, previewPictureUrl)
                this.updateRegistration(8, previewPictureUri)
                if (previewPictureUrl != null) {
                    previewPictureUrlValue = previewPictureUrl.get()
                }
                previewPictureURI = previewPictureUri?.get()
                // A null or empty URL sets branch bit 0x8000 on the local flags, which enables the
                // URI check further down. A non-empty URL sets 0x10000 instead.
                hasPreviewPictureUrl = !TextUtils.isEmpty(previewPictureUrlValue)
                if ((dirtyFlags and 0x6120L) != 0L) {
                    dirtyFlags =
                        if (hasPreviewPictureUrl) dirtyFlags or 0x10000L else dirtyFlags or 0x8000L
                }
            }
            if ((dirtyFlags and 0x6040L) != 0L) {
                val observableStep: ObservableField<Int>? = viewModel?.observableStep
                this.updateRegistration(6, observableStep)
                // safeUnbox turns a null step into 0, so neither button is selected. Both then get
                // dormevia_pink text and unselected backgrounds, and both labels show R.string.en.
                val currentStep: Int = ViewDataBinding.safeUnbox(observableStep?.get())
                // Step 1 selects the pl button and step 2 the en button. The selected button gets
                // white text and the selected background; the other gets pink text and the
                // unselected background.
                val isEnSelected: Boolean = currentStep == 2
                val isPlSelected: Boolean = currentStep == 1
                if ((dirtyFlags and 0x6040L) != 0L) {
                    dirtyFlags = if (isEnSelected) {
                        dirtyFlags or 1073741824 or 17179869184
                    } else {
                        dirtyFlags or 536870912 or 8589934592
                    }
                }
                if ((dirtyFlags and 0x6040L) != 0L) {
                    dirtyFlags = if (isPlSelected) {
                        dirtyFlags or 262144 or 16777216 or 268435456 or 4294967296
                    } else {
                        dirtyFlags or 131072 or 8388608 or 134217728 or 2147483648
                    }
                }
                enTextColor = ViewDataBinding.getColorFromResource(
                    enButton,
                    if (isEnSelected) android.R.color.white else R.color.dormevia_pink
                )
                enBackground = AppCompatResources.getDrawable(
                    enButton.getContext(),
                    if (isEnSelected) R.drawable.bg_right_selected else R.drawable.bg_right_unselected
                )
                plTextColor = ViewDataBinding.getColorFromResource(
                    plButton,
                    if (isPlSelected) android.R.color.white else R.color.dormevia_pink
                )
                // Both labels show the pl string only for step 1; every other step shows the en
                // string.
                languageLabelText = if (isPlSelected) languageLabel.getResources()
                    .getString(R.string.pl) else languageLabel.getResources().getString(R.string.en)
                languageLabel2Text = if (isPlSelected) languageLabel2.getResources()
                    .getString(R.string.pl) else languageLabel2.getResources().getString(R.string.en)
                plBackground = AppCompatResources.getDrawable(
                    plButton.getContext(),
                    if (isPlSelected) R.drawable.bg_left_selected else R.drawable.bg_left_unselected
                )
            }
            // The adapter, item list and item binding all come from the view model, but only the
            // list is registered, under slot 9.
            if ((dirtyFlags and 0x6200L) != 0L) {
                if (viewModel != null) {
                    adapter = viewModel.itemAdapter
                    items = viewModel.items
                    itemBinding = viewModel.itemBinding
                }
                this.updateRegistration(9, items)
            }
            if ((dirtyFlags and 0x6400L) != 0L) {
                val descriptionError: ObservableField<String>? = viewModel?.descriptionError
                this.updateRegistration(10, descriptionError)
                if (descriptionError != null) {
                    descriptionErrorValue = descriptionError.get()
                }
            }
            // Mask 0x7000 adds bit 12 to the usual view-model and full-rebind bits.
            if ((dirtyFlags and 0x7000L) != 0L) {
                val amountInput: ObservableField<String>? = viewModel?.amountInput
                this.updateRegistration(12, amountInput)
                if (amountInput != null) {
                    amountValue = amountInput.get()
                }
            }
        }
        // A null URI counts as a picture; only Uri.EMPTY hides the preview
        var hasPreviewPicture = false
        // Runs only when the URL was empty. For example, an empty URL together with Uri.EMPTY
        // gives isEmptyUri true, so hasPreviewPicture stays false.
        if ((dirtyFlags and 0x8000L) != 0L) {
            val isEmptyUri: Boolean = if (previewPictureURI != null) {
                previewPictureURI == Uri.EMPTY
            } else {
                false
            }
            hasPreviewPicture = !isEmptyUri
        }
        var previewVisibility = 0
        // A non-empty URL always wins over the URI. With an empty URL and Uri.EMPTY, previewLayout
        // becomes GONE (8); with any URL text it is VISIBLE (0).
        if ((dirtyFlags and 0x6120L) != 0L) {
            if (hasPreviewPictureUrl) {
                hasPreviewPicture = true
            }
            if ((dirtyFlags and 0x6120L) != 0L) {
                dirtyFlags = if (hasPreviewPicture) {
                    dirtyFlags or 4194304
                } else {
                    dirtyFlags or 2097152
                }
            }
            previewVisibility = if (!hasPreviewPicture) 8 else 0
        }
        // Applies the language selection computed above. Sharing the 0x6040 mask guarantees the
        // drawables, colors and labels were all computed in this pass.
        if ((dirtyFlags and 0x6040L) != 0L) {
            this.enButton.setBackground(enBackground)
            this.enButton.setTextColor(enTextColor)
            this.plButton.setBackground(plBackground)
            this.plButton.setTextColor(plTextColor)
            TextViewBindingAdapter.setText(this.languageLabel, languageLabelText)
            TextViewBindingAdapter.setText(this.languageLabel2, languageLabel2Text)
        }
        // Listeners are attached only on a full rebind
        if ((dirtyFlags and 0x4000L) != 0L) {
            this.enButton.setOnClickListener(enLanguageClickListener)
            this.plButton.setOnClickListener(plLanguageClickListener)
            this.limitCheckBox.setOnCheckedChangeListener(editModeCheckedListener)
            this.removePictureButton.setOnClickListener(removePictureClickListener)
            // The recycler decoration and the toolbar back and close flags are set once per full
            // rebind.
            ViewHelpers.applyItemDecoration(this.itemsRecyclerView, true, false)
            this.toolbarInclude.allowBack = true
            this.toolbarInclude.allowClose = false
        }
        // Runs again whenever the view model changes. With a null view model the listener and
        // watcher locals are null, so the date view loses its click listener and the text views
        // keep only their inverse listeners.
        if ((dirtyFlags and 0x6000L) != 0L) {
            loadingInclude.setViewModel(viewModel)
            this.deliveryDateView.setOnClickListener(dateClickListener)
            // Each text view gets one combined watcher. ContentWatcher is shared by the date,
            // amount and limit views, LimitedWatcher goes to titleErrorView and LanguageWatcher to
            // descriptionErrorView. Each watcher is paired with the inverse listener that writes
            // the text back to its field.
            TextViewBindingAdapter.setTextWatcher(this.deliveryDateView, null, contentWatcher, null, null)
            TextViewBindingAdapter.setTextWatcher(this.amountView, null, contentWatcher, null, titleAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.titleErrorView, null, limitedWatcher, null, limitedValueAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.limitView, null, contentWatcher, null, contentAttrChanged)
            TextViewBindingAdapter.setTextWatcher(this.descriptionErrorView, null, languageWatcher, null, amountAttrChanged)
            toolbarInclude.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x6008L) != 0L) {
            TextViewBindingAdapter.setText(this.deliveryDateView, dateDeliveryValue)
        }
        if ((dirtyFlags and 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.charactersLeftView, charactersLeftStr)
            TextViewBindingAdapter.setText(this.titleErrorView, titleErrorValue)
        }
        if ((dirtyFlags and 0x6120L) != 0L) {
            this.previewLayout.setVisibility(previewVisibility)
            ViewHelpers.setImageUrlOrUri(this.previewPicture, previewPictureUrlValue, previewPictureURI)
        }
        // Hands the items, their item binding and the view model's adapter to the collection
        // library for the recycler view. The trailing nulls leave the optional settings unset.
        if ((dirtyFlags and 0x6200L) != 0L) {
            BindingRecyclerViewAdapters.setAdapter(
                this.itemsRecyclerView,
                BindingCollectionAdapters.toItemBinding(itemBinding),
                items,
                adapter,
                null,
                null,
                null
            )
        }
        if ((dirtyFlags and 0x7000L) != 0L) {
            TextViewBindingAdapter.setText(this.amountView, amountValue)
        }
        if ((dirtyFlags and 0x6010L) != 0L) {
            this.rewardForm.setVisibility(rewardFormVisibility)
        }
        if ((dirtyFlags and 0x6002L) != 0L) {
            TextViewBindingAdapter.setText(this.limitView, limitInputValue)
        }
        if ((dirtyFlags and 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionErrorView, descriptionErrorValue)
        }
        if ((dirtyFlags and 0x6001L) != 0L) {
            this.toolbarInclude.setTitleMiddle(headerTitle)
        }
        // The includes are bound last, on every pass. Changes inside the toolbar or loading
        // layouts are therefore flushed even when this binding had nothing to recompute.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude)
        ViewDataBinding.executeBindingsOn(this.loadingInclude)
    }

    /**
     * Source ids come from the ClickAdapter instances created in the constructor; each branch does
     * nothing without a view model.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val viewModelSetStep1: RewardEditViewModel? = viewModel
                if (viewModelSetStep1 != null) {
                    viewModelSetStep1.setStep(1)
                }
            }
            2 -> {
                val viewModelSetStep2: RewardEditViewModel? = viewModel
                if (viewModelSetStep2 != null) {
                    viewModelSetStep2.setStep(2)
                }
            }
            4 -> {
                val viewModelPhotoNameField: RewardEditViewModel? = viewModel
                if (viewModelPhotoNameField != null) {
                    // Clearing the URL and setting Uri.EMPTY fires slots 5 and 8. The next pass
                    // then finds an empty URL and an empty URI and hides previewLayout.
                    viewModelPhotoNameField.photoName.set("")
                    viewModelPhotoNameField.pictureUri.set(Uri.EMPTY)

                }
            }
        }
    }

    /**
     * Only the limit checkbox uses CheckedChangeAdapter (id 3), so sourceId is not checked.
     * limitEnabled is written only when it differs, so an unchanged value is never set again. The
     * first toggle also marks hasChangeOccurred and runs validation; later toggles only update
     * limitEnabled.
     */
    final override fun _internalCallbackOnCheckedChanged(sourceId: Int, buttonView: CompoundButton, isChecked: Boolean) {
        val viewModelSetHasChangeOccurredField: RewardEditViewModel? = viewModel
        if (viewModelSetHasChangeOccurredField != null) {
            var viewModelLimitEnabledGetValue: ObservableBoolean = viewModelSetHasChangeOccurredField.limitEnabled
            if (isChecked != viewModelLimitEnabledGetValue.get()) {
                viewModelLimitEnabledGetValue.set(isChecked)
            }
            viewModelLimitEnabledGetValue = viewModelSetHasChangeOccurredField.hasChangeOccurred
            if (!viewModelLimitEnabledGetValue.get()) {
                viewModelLimitEnabledGetValue.set(true)
                viewModelSetHasChangeOccurredField.conductValidation()
            }
        }
    }

    /**
     * Only variable id 83 is the view model; any other id is rejected with false.
     */
    override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        var boolVarValue = false
        if (83 == variableId) {
            setViewModel(variableValue as RewardEditViewModel?)
            boolVarValue = true
        }
        return boolVarValue
    }

    /**
     * Registers the new view model in slot 13, which moves the slot's listener off the old one. It
     * then sets bit 8192 so every 0x6xxx block recomputes, notifies observers of property 83 and
     * schedules a rebind.
     */
    override fun setViewModel(viewModel: RewardEditViewModel?) {
        updateRegistration(13, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8192
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Reacts only to the first change. Once hasChangeOccurred is true, every later text change is
     * ignored here. It needs a non-null view model, and executeBindings attaches it only when one
     * is set.
     */
    class ContentWatcher : TextViewBindingAdapter.OnTextChanged {

        var viewModel: RewardEditViewModel? = null

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // When ignoreChanges is set the watcher does nothing, and text equal to the stored
            // contentText is skipped as well.
            if (viewModel!!.ignoreChanges.not() &&
                viewModel!!.hasChangeOccurred.get().not() &&
                s != viewModel!!.contentText
            ) {
                viewModel!!.contentText = s
                viewModel!!.hasChangeOccurred.set(true)
                viewModel!!.conductValidation()
            }
        }
    }

    /**
     * Opens a date picker at the stored date, or at today when none is stored, and passes the
     * chosen date to RewardDateSetListener built on the view model.
     */
    class DeliveryDateClickListener : View.OnClickListener {
        var viewModel: RewardEditViewModel? = null

        override fun onClick(p0: View) {
            val context: Context = p0.getContext()
            val year: Int
            val month: Int
            val day: Int
            // Calendar fields 1, 2 and 5 are YEAR, MONTH (0-based) and DAY_OF_MONTH, which match
            // what the picker expects.
            if (viewModel!!.selectedDate == null) {
                val calendar: Calendar = Calendar.getInstance()
                year = calendar.get(1)
                month = calendar.get(2)
                day = calendar.get(5)
            } else {
                year = viewModel!!.selectedDate!!.year
                // The stored month is 1-based, the picker expects 0-based
                month = viewModel!!.selectedDate!!.monthOfYear - 1
                day = viewModel!!.selectedDate!!.dayOfMonth

            }
            val datePicker: DatePickerDialog = DatePickerDialog(
                context,
                RewardDateSetListener(viewModel!!),
                year,
                month, day
            )
            val datePickerDialog: DatePicker = datePicker.getDatePicker()
            val calendar: Calendar = Calendar.getInstance()
            // Setting the minimum to the current moment means days before today cannot be picked.
            datePickerDialog.setMinDate(calendar.getTimeInMillis())
            datePicker.show()
        }
    }

    /**
     * Attached to descriptionErrorView, and needs a non-null view model.
     */
    class LanguageWatcher : TextViewBindingAdapter.OnTextChanged {
        var viewModel: RewardEditViewModel? = null

        // Writes the text into the field of the selected language
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val step: Int? = viewModel!!.observableStep.get()
            // Step 1 writes nameInput. Step 2, null or any other value writes subtitleInput.
            // Every change marks hasChangeOccurred and validates, with no ignoreChanges check.
            if (step == null || step != 1) {
                viewModel!!.subtitleInput.set(s.toString())
            } else {
                viewModel!!.nameInput.set(s.toString())
            }
            viewModel!!.hasChangeOccurred.set(true)
            viewModel!!.conductValidation()
        }
    }

    /**
     * Attached to titleErrorView, and needs a non-null view model.
     */
    class LimitedWatcher : TextViewBindingAdapter.OnTextChanged {
        var viewModel: RewardEditViewModel? = null

        // Writes the text into the field of the selected language and validates once the minimum length is reached
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val step: Int? = viewModel!!.observableStep.get()
            // Step 1 writes titleInput and all other steps write descriptionInput. This write
            // happens even while ignoreChanges is set.
            if (step == null || step != 1) {
                viewModel!!.descriptionInput.set(s.toString())
            } else {
                viewModel!!.titleInput.set(s.toString())
            }
            if (viewModel!!.ignoreChanges.not() &&
                viewModel!!.hasChangeOccurred.get().not() &&
                s.toString() != viewModel!!.hintText
            ) {
                viewModel!!.hintText = s.toString()
                // For example, with minDescriptionLength 10, typing 4 characters only stores
                // hintText. At 10 characters hasChangeOccurred is set and validation runs, after
                // which this whole check is skipped.
                if (s.length >= viewModel!!.minDescriptionLength) {
                    viewModel!!.hasChangeOccurred.set(true)
                    viewModel!!.conductValidation()
                }
            }
        }
    }

    companion object {

        // Included toolbar and loading layouts
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(30)

        /**
         * Maps the layout ids of views that no expression binds to their indices 20 to 29 in the
         * mapped array, which the constructor then reads.
         */
        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray

        init {
            // Registers the toolbar and loading layouts as includes inside the view at index 1,
            // giving them array indices 18 and 19.
            INCLUDES.setIncludes(
                1,
                arrayOf("item_toolbar_old", "item_loading_dormevia"),
                intArrayOf(18, 19),
                intArrayOf(R.layout.item_toolbar_old, R.layout.item_loading_dormevia)
            )
            VIEWS_WITH_IDS = SparseIntArray()
            VIEWS_WITH_IDS.put(R.id.bottom_sheet_layout, 20)
            VIEWS_WITH_IDS.put(R.id.main_form, 21)
            VIEWS_WITH_IDS.put(R.id.reward_language_label, 22)
            VIEWS_WITH_IDS.put(R.id.language_ll, 23)
            VIEWS_WITH_IDS.put(R.id.reward_title_label, 24)
            VIEWS_WITH_IDS.put(R.id.reward_amount_label, 25)
            VIEWS_WITH_IDS.put(R.id.reward_limited_label, 26)
            VIEWS_WITH_IDS.put(R.id.reward_delivery_label, 27)
            VIEWS_WITH_IDS.put(R.id.reward_delivery, 28)
            VIEWS_WITH_IDS.put(R.id.reward_description_label, 29)
        }
    }
}
