/*
 * Binds the chipin report screen's views to a ReportViewModel through Android data binding, with a
 * toolbar and a loading indicator as included bindings. Observed fields sit in local slots 0–5. A
 * change in a slot reaches onFieldChange, which sets a bit in dirtyFlags, and the framework then
 * schedules executeBindings. executeBindings takes and clears the flags, then updates only the
 * views whose bits are set. The description box writes back to message through
 * enteredTextListener, and a submit click sends the chipin id, message and token to the report
 * endpoint.
 */
package app.databinding

import androidx.lifecycle.LifecycleOwner
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.DataBindingComponent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import report.ReportErrorListener
import report.ReportSuccessListener
import report.ReportViewModel
import app.ui.callback.ClickAdapter
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.core.widget.DormeviaEditText
import pl.dormevia.feature.report.ReportActivity
import pl.dormevia.util.TokenManager

/**
 * The 6 passed upward is the number of local observed slots, matching ids 0–5 in onFieldChange;
 * each bindings index is the slot mapBindings filled for that view, and 7 and 8 are the toolbar
 * and loading includes.
 */
open class ActivityReportBinding2(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) :
        ActivityReportBinding(bindingComponent, view, 6, bindings[8] as LoadingItemBinding?,
                bindings[9] as RelativeLayout?, bindings[6] as Button?, bindings[4] as TextView?,
                bindings[2] as ScrollView?, bindings[11] as TextView?, bindings[5] as DormeviaEditText?,
                bindings[3] as TextView?, bindings[10] as View?, bindings[7] as ToolbarOldBinding?),
        ClickAdapter.ClickCallback {
    /**
     * Copies the value read from descriptionInput into message. With no view model or
     * field, the value is dropped.
     */
    var enteredTextListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textDescriptionInput = TextViewBindingAdapter.getTextString(descriptionInput)
            val viewModel = this@ActivityReportBinding2.viewModel
            if (viewModel != null && viewModel.message != null) {
                viewModel.message.set(textDescriptionInput)
            }
        }
    }
    /**
     * Bits are 0x1 loading include, 0x2 viewModel.loading, 0x4 toolbar, 0x8 message,
     * 0x10 chipinData, 0x20 viewModel and 0x40 full rebind. Starting at -1 sets every bit until
     * invalidateAll overwrites it.
     */
    var dirtyFlags: Long = -1
    val rootContainer: RelativeLayout
    val contentContainer: RelativeLayout

    /**
     * Built in init with this binding as its ClickCallback and id 1, and attached to submitButton
     * only on a full rebind.
     */
    val clickListener: View.OnClickListener

    init {
        rootContainer = bindings[0] as RelativeLayout
        rootContainer.tag = null
        contentContainer = bindings[1] as RelativeLayout
        contentContainer.tag = null
        submitButton.tag = null
        titleText.tag = null
        scrollView.tag = null
        descriptionInput.tag = null
        counterText.tag = null
        // setRootTag runs after the bound views' tags are cleared and attaches this binding to the
        // root view.
        setRootTag(view)
        clickListener = ClickAdapter(this, 1)
        // invalidateAll runs last and replaces the initial -1 with 0x40, so the first
        // executeBindings is a full rebind that includes the one-time wiring.
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree into 12 slots, using the include and id tables from the
     * companion object.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) :
            this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds))

    override fun setViewModel(viewModel: ReportViewModel?) {
        // Slot 5 sends whole-object notifications from the view model to onChangeViewModel; bit
        // 0x20 then refreshes every view that depends on the view model.
        updateRegistration(5, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        // 83 is the same variable id that setVariable accepts.
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        // Only id 83 is handled; any other id returns false, so the caller knows this layout does
        // not declare that variable.
        if (83 == variableId) {
            setViewModel(variable as ReportViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Pending work exists if any of this binding's own dirty bits is set or either include still
     * has bindings pending; the flags are read under the same lock used for every write.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true
        }
        return if (loading.hasPendingBindings()) {
            true
        } else false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops earlier bits; 0x40 alone refreshes every group,
            // since each mask executeBindings tests includes 0x40.
            dirtyFlags = 0x40
        }
        toolbarLayout.invalidateAll()
        loading.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot number given to updateRegistration; an unknown slot returns
        // false, so no rebind follows.
        when (localFieldId) {
            0 -> return onChangeLoading(`object` as LoadingItemBinding?, fieldId)
            1 -> return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            2 -> return onChangeToolbarLayout(`object` as ToolbarOldBinding?, fieldId)
            3 -> return onChangeViewModelReportEnteredText(`object` as ObservableField<String>?, fieldId)
            4 -> return onChangeViewModelChipinData(`object` as ObservableField<ChipinData>?, fieldId)
            5 -> return onChangeViewModel(`object` as ReportViewModel?, fieldId)
        }
        return false
    }

    /**
     * Every handler below follows the same rule: only fieldId 0, the whole-object notification,
     * sets its bit and returns true. Any other property id returns false and changes nothing. For
     * example, ObservableField.set on message reaches slot 3 and marks 0x8.
     */
    private fun onChangeLoading(loadingBinding: LoadingItemBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelLoading(ViewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2
                }
                return true
            }
        }
        return false
    }

    private fun onChangeToolbarLayout(ToolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelReportEnteredText(ViewModelReportEnteredText: ObservableField<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelChipinData(ViewModelChipinData: ObservableField<ChipinData>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModel(ViewModel: ReportViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20
                }
                return true
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        // The includes receive the same owner, so they share this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner)
        toolbarLayout.setLifecycleOwner(lifecycleOwner)
        loading.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Flags are copied and zeroed under the lock, so a change arriving mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelReportEnteredText = false
        var viewModelReportEnteredTextTextBinding1: String? = null
        var dormeviaLabel: String? = null
        var dormeviaLabel2: String? = null
        var viewModelLoadingVisibleGone = 0

        // 0x7a joins 0x2 loading, 0x8 message, 0x10 chipinData, 0x20 viewModel and 0x40 full
        // rebind; a change of only 0x1 or 0x4 skips this block.
        if (dirtyFlags and 0x7aL != 0L) {
            if (dirtyFlags and 0x62L != 0L) {
                var viewModelLoading: ObservableBoolean? = null
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading
                }
                // Registering on every pass points slot 1 at the current view model's loading
                // field.
                updateRegistration(1, viewModelLoading)
                var viewModelLoadingGet = false
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get()
                }
                if (dirtyFlags and 0x62L != 0L) {
                    dirtyFlags = if (viewModelLoadingGet) dirtyFlags or 256L else dirtyFlags or 128L
                }
                // Loading true hides the scroll view; false, or a missing view model or field,
                // shows it.
                viewModelLoadingVisibleGone = if (viewModelLoadingGet) View.GONE else View.VISIBLE

            }
            if (dirtyFlags and 0x68L != 0L) {
                var viewModelMessage: ObservableField<String>? = null
                if (viewModel != null) {
                    viewModelMessage = viewModel.message
                }
                updateRegistration(3, viewModelMessage)
                if (viewModelMessage != null) {
                    viewModelReportEnteredTextTextBinding1 = viewModelMessage.get()
                }
                // Submit is enabled only for text of at least one character: "a" gives true, while
                // null or zero-length text gives false.
                viewModelReportEnteredText = (viewModelReportEnteredTextTextBinding1?.length ?: 0) > 0
            }
            if (dirtyFlags and 0x70L != 0L) {
                var viewModelChipinData: ObservableField<ChipinData>? = null
                if (viewModel != null) {
                    viewModelChipinData = viewModel.chipinData
                }
                updateRegistration(4, viewModelChipinData)
                val chipinData = viewModelChipinData?.get()
                val id: String? = chipinData?.id
                dormeviaLabel2 = chipinData?.subject
                // Kotlin templates print null as "null", so a missing chipinData or id shows "ID:
                // null".
                dormeviaLabel = "ID: $id"
            }
        }

        if (dirtyFlags and 0x60L != 0L) {
            // A new view model or a full rebind passes the view model on to both includes.
            loading.setViewModel(viewModel)
            toolbarLayout.setViewModel(viewModel)
        }
        // 0x68 covers a new view model, a changed message and a full rebind.
        if (dirtyFlags and 0x68L != 0L) {
            submitButton.isEnabled = viewModelReportEnteredText
            TextViewBindingAdapter.setText(descriptionInput, viewModelReportEnteredTextTextBinding1)
        }
        if (dirtyFlags and 0x40L != 0L) {
            // One-time wiring runs only on a full rebind: the click listener, the inverse text
            // binding through enteredTextListener, and the fixed toolbar settings.
            submitButton.setOnClickListener(clickListener)
            TextViewBindingAdapter.setTextWatcher(descriptionInput, null, null, null, enteredTextListener)
            toolbarLayout.setTitleMiddle(root.resources.getString(R.string.report_chipin))
            toolbarLayout.setAllowBack(true)
            toolbarLayout.setAllowClose(false)
        }
        if (dirtyFlags and 0x70L != 0L) {
            TextViewBindingAdapter.setText(titleText, dormeviaLabel)
            TextViewBindingAdapter.setText(counterText, dormeviaLabel2)
        }
        if (dirtyFlags and 0x62L != 0L) {
            scrollView.visibility = viewModelLoadingVisibleGone
        }
        // The includes execute last, after receiving the view model above, so they render in the
        // same pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout)
        ViewDataBinding.executeBindingsOn(loading)
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        // sourceId is ignored, and the click does nothing without a view model. The activity must
        // be a ReportActivity, or the cast throws. chipinData must hold a value, or !! throws once
        // the loading dialog is showing. The request carries the chipin id, the current message
        // and the stored token, with success and error listeners built around the view model.
        val viewModel = this.viewModel
        if (viewModel != null) {
            (viewModel.getActivity() as ReportActivity).showLoadingDialog()
            val service = Api.endpoints()
            viewModel.getData(service.reportChipin(viewModel.chipinData.get()!!.id, viewModel.message.get(), TokenManager.INSTANCE.getToken()),
                    ReportSuccessListener(viewModel), ReportErrorListener(viewModel))
        }
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts
        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(12)
            // Slot 1, the content container, holds two included layouts, whose bindings go to
            // slots 7 and 8.
            sIncludes.setIncludes(1,
                    arrayOf("item_toolbar_old", "item_loading_dormevia"),
                    intArrayOf(7, 8),
                    intArrayOf(R.layout.item_toolbar_old, R.layout.item_loading_dormevia))
            sViewsWithIds = SparseIntArray()
            // Views that are looked up only by id get slots 9 to 11, matching the bindings indices
            // used in the constructor.
            sViewsWithIds.put(R.id.main_form, 9)
            sViewsWithIds.put(R.id.separator, 10)
            sViewsWithIds.put(R.id.report_label, 11)
        }
    }
}
