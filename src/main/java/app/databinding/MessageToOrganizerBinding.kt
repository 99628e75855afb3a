/*
 * Binds a form for sending a message to a chip-in organizer, with two included bindings, toolbar
 * and headerBinding, placed in the view at slot 1. Six local fields are observed, and each sets
 * its own dirty bit: the loading include, the view model's loading flag, the toolbar include,
 * chipinData, the view model and its description. invalidateAll sets 0x40. executeBindings clears
 * the flags, recomputes only the values whose bits are set, pushes them to the views and then runs
 * the included bindings. Typed text flows back to description through messageTextListener, and the
 * send click posts that description to the organizer through Api.endpoints().
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.callback.ClickAdapter
import message.MessageErrorListener
import message.MessageSentListener
import message.MessageViewModel
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.DormeviaPLService
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.api.model.chipin.Organizer
import pl.dormevia.core.widget.DormeviaEditText
import pl.dormevia.feature.message.MessageActivity
import pl.dormevia.util.TokenManager

/**
 * Passes 6 as the count of observed local fields. Slots 7 and 8 hold the included toolbar and
 * loading bindings, and slots 9 to 11 come from includeFields.
 */
class MessageToOrganizerBinding(
        component: DataBindingComponent?, root: View, bindings: Array<Any?>
): MessageActivityBinding(
        component, root, 6,
        bindings[8] as LoadingItemBinding?,
        bindings[9] as RelativeLayout?,
        bindings[6] as Button?,
        bindings[4] as TextView?,
        bindings[2] as ScrollView?,
        bindings[11] as TextView?,
        bindings[5] as DormeviaEditText?,
        bindings[3] as TextView?,
        bindings[10] as View?,
        bindings[7] as ToolbarOldBinding?
), ClickAdapter.ClickCallback
{
    // Two-way binding: copies the edited text back into the view model
    var messageTextListener: InverseBindingListener = object : InverseBindingListener {
        // Runs on each text change. With no view model or no description field, the edit is not
        // stored. Setting description raises bit 0x20, so the value returns to the input through
        // executeBindings.
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(messageInput)
            val viewModel = viewModel
            if (viewModel != null) {
                val descriptionField = viewModel.description
                if (descriptionField != null) {
                    descriptionField.set(textString)
                }
            }
        }
    }
    // Bits: 0x1 loading include, 0x2 loading flag, 0x4 toolbar include, 0x8 chipinData, 0x10 view
    // model, 0x20 description and 0x40 full invalidation. Starting at -1 sets them all.
    var dirtyFlags = -1L

    val formContainer: RelativeLayout = bindings[0] as RelativeLayout
    val reportContainer: RelativeLayout = bindings[1] as RelativeLayout
    val clickListener: View.OnClickListener

    // Maps twelve slots: include lays out the two included layouts and includeFields places the
    // three plain views.
    constructor(component: DataBindingComponent?, root: View) :
            this(component, root, ViewDataBinding.mapBindings(component, root, 12, include, includeFields))

    // Clears the tags, creates the single send listener with source id 1 and requests the first
    // full rebind.
    init {
        formContainer.setTag(null)
        reportContainer.setTag(null)
        sendButton.setTag(null)
        titleView.setTag(null)
        scrollView.setTag(null)
        messageInput.setTag(null)
        counterView.setTag(null)
        setRootTag(root)
        clickListener = ClickAdapter(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // Also reports pending work when either included binding has some, since executeBindings
        // runs them at its end.
        if (toolbar.hasPendingBindings()||headerBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    // Invalidating both includes as well makes the next pass redo them along with this binding.
    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 64L }
        toolbar.invalidateAll()
        headerBinding.invalidateAll()
        requestRebind()
    }

    // Bits 0x1 and 0x4 only mark a pending change. The includes themselves are updated by the
    // executeBindingsOn calls at the end of executeBindings.
    private fun onChangeLoading(loadingInclude: LoadingItemBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelLoading(viewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeToolbarLayout(toolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelChipinData(viewModelChipinData: ObservableField<ChipinData>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelMessageToOrganizer(viewModelMessageToOrganizer: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModel(viewModel: MessageViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeLoading(`object` as LoadingItemBinding?, fieldId)
            }
            1 -> {
                return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            }
            2 -> {
                return onChangeToolbarLayout(`object` as ToolbarOldBinding?, fieldId)
            }
            3 -> {
                return onChangeViewModelChipinData(`object` as ObservableField<ChipinData>?, fieldId)
            }
            4 -> {
                return onChangeViewModel(`object` as MessageViewModel?, fieldId)
            }
            5 -> {
                return onChangeViewModelMessageToOrganizer(`object` as ObservableField<String>?, fieldId)
            }
        }
        return false
    }

    // Hands the same lifecycle owner to both included bindings.
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setViewModel(viewModel: MessageViewModel?) {
        // Registers the view model as local field 4, so its changes set bit 0x10.
        updateRegistration(4, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        // Uses the same id 83 that setVariable accepts.
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun executeBindings() {
        var chipinDataRequired = false
        var viewModelLoadingVisibilityViewVISIBLEViewGONE = 0
        var viewModelChipinDataGetId: String? = null
        var viewModelChipinDataGetSubject: String? = null
        var viewModelChipinDataId: String? = null
        var viewModelChipinData: ChipinData? = null
        var viewModelMessageToOrganizer: String? = null
        var viewModelMessageToOrganizerLengthField: Int = 0
        var evaluate: ObservableField<ChipinData>? = null
        var evaluate1: ObservableBoolean? = null
        var messageField: ObservableField<String>? = null
        var currentDirtyFlags: Long
        synchronized(this) {
            currentDirtyFlags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = viewModel
        // 122 is 0x2|0x8|0x10|0x20|0x40, so view-model values are read only when one of those
        // fields, the view model or a full invalidation changed.
        if (currentDirtyFlags and 122L != 0L) {

            // 82 is 0x2|0x10|0x40: the loading flag, the view model or a full invalidation.
            if (currentDirtyFlags and 82L != 0L) {
                if (viewModel != null) {
                    evaluate1 = viewModel.loading
                }

                // Re-registers local field 1 onto the current loading flag, or clears it when
                // there is none.
                updateRegistration(1, evaluate1)

                var flag1: Boolean

                if (evaluate1 != null) {
                    flag1 = evaluate1.get()
                } else {
                    flag1 = false
                }
                if (currentDirtyFlags and 82L != 0L) {
                    currentDirtyFlags = currentDirtyFlags or (if (flag1) 256L else 128L)
                }
                // Visibility stays 0, which is View.VISIBLE, unless loading is true. With no view
                // model or no flag, loading counts as false.
                if (flag1) {
                    viewModelLoadingVisibilityViewVISIBLEViewGONE = View.GONE
                }
            }
            // 88 is 0x8|0x10|0x40: chipinData, the view model or a full invalidation.
            if (currentDirtyFlags and 88L != 0L) {
                if (viewModel != null) {
                    evaluate = viewModel.chipinData
                }

                updateRegistration(3, evaluate)
                if (evaluate != null) {
                    viewModelChipinData = evaluate.get()
                }

                if (viewModelChipinData != null) {
                    viewModelChipinDataGetSubject = viewModelChipinData.subject
                    viewModelChipinDataGetId = viewModelChipinData.id
                }

                // The string template prints null as text. An id of "42" gives "ID: 42", while a
                // missing id or missing chipinData gives "ID: null".
                viewModelChipinDataId = "ID: $viewModelChipinDataGetId"
            }
            // 112 is 0x20|0x10|0x40: the description, the view model or a full invalidation.
            if (currentDirtyFlags and 112L != 0L) {
                if (viewModel != null) {
                    messageField = viewModel.description
                }

                updateRegistration(5, messageField)
                if (messageField != null) {
                    viewModelMessageToOrganizer = messageField.get()
                }
                if (viewModelMessageToOrganizer != null) {
                    viewModelMessageToOrganizerLengthField = viewModelMessageToOrganizer.length
                }

                // Send is enabled only for a non-empty message. "Hi" has length 2 and enables it,
                // while "" or a null description leaves the length at 0.
                chipinDataRequired = viewModelMessageToOrganizerLengthField > 0
            }
        }
        // 80 is 0x10|0x40, so the view model is passed to the includes only when it was replaced
        // or on full invalidation.
        if (currentDirtyFlags and 80L != 0L) {
            headerBinding.setViewModel(viewModel)
            toolbar.setViewModel(viewModel)
        }
        if (currentDirtyFlags and 112L != 0L) {
            sendButton.setEnabled(chipinDataRequired)
            // Writes description into the input, which is the other half of the two-way binding
            // with messageTextListener.
            TextViewBindingAdapter.setText(messageInput, viewModelMessageToOrganizer)
        }
        // 0x40 is only set by invalidateAll: one-time listener and toolbar setup
        if (currentDirtyFlags and 64L != 0L) {
            sendButton.setOnClickListener(clickListener)
            // Registers messageTextListener as the input's text-change callback, so each edit is
            // copied into description.
            TextViewBindingAdapter.setTextWatcher(messageInput, null, null, null, messageTextListener)
            // The toolbar gets its title and back-only navigation once per full rebind.
            toolbar.setTitleMiddle(getRoot().resources.getString(R.string.send_message_to_organizer))
            toolbar.setAllowBack(true)
            toolbar.setAllowClose(false)
        }
        if (currentDirtyFlags and 88L != 0L) {
            // titleView shows the ID line and counterView shows the subject.
            TextViewBindingAdapter.setText(titleView, viewModelChipinDataId)
            TextViewBindingAdapter.setText(counterView, viewModelChipinDataGetSubject)
        }

        if (currentDirtyFlags and 82L != 0L) {
            // Applied whenever any bit of mask 82 is set, so a loading flag that turns back to
            // false restores VISIBLE.
            scrollView.visibility = viewModelLoadingVisibilityViewVISIBLEViewGONE
        }

        // Runs any pending bindings of the includes in this same pass.
        executeBindingsOn(toolbar)
        executeBindingsOn(headerBinding)
    }

    // Only id 83 is accepted; any other id returns false.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (83 == variableId) {
            setViewModel(variable as MessageViewModel?)
            return true
        }
        return false
    }

    // There is a single listener, so sourceId is not checked. The click needs a view model whose
    // activity is a MessageActivity and whose chipinData holds a value with an organizer; the !!
    // assertions throw otherwise. The loading dialog is shown before the request is built. The
    // request carries the organizer id, the token from TokenManager and the current description,
    // and MessageSentListener and MessageErrorListener each receive the view model.
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val viewModel = viewModel
        if (viewModel != null) {
            val activity: MessageActivity = viewModel.activity as MessageActivity
            activity.showLoadingDialog()
            val endpoints: DormeviaPLService = Api.endpoints()
            val chipinData: ChipinData = viewModel.chipinData.get()!!
            val organizer: Organizer = chipinData.organizer!!
            viewModel.getData(endpoints.postUserMessage(organizer.id, TokenManager.INSTANCE.getToken(), viewModel.description.get()), MessageSentListener(viewModel), MessageErrorListener(viewModel))
        }
    }
    companion object {
        /**
         * Describes twelve slots, matching the count passed to mapBindings.
         */
        private val include: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12)
        val includeFields: SparseIntArray = SparseIntArray()
        init {
            // Places item_toolbar_old and item_loading_dormevia inside the view at slot 1, using
            // slots 7 and 8. The constructor casts those slots to ToolbarOldBinding and
            // LoadingItemBinding.
            include.setIncludes(1, arrayOf("item_toolbar_old", "item_loading_dormevia"), intArrayOf(7, 8), intArrayOf(R.layout.item_toolbar_old, pl.dormevia.R.layout.item_loading_dormevia))
            // Plain views at slots 9 to 11, matching the constructor's RelativeLayout, View and
            // TextView casts.
            includeFields.put(pl.dormevia.R.id.main_form, 9)
            includeFields.put(pl.dormevia.R.id.separator, 10)
            includeFields.put(pl.dormevia.R.id.report_label, 11)
        }
    }
}
