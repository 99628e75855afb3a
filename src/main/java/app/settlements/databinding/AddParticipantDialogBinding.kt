/*
 * Binds the add-participant dialog by taking the views from the binding array and attaching four
 * click listeners. Each listener carries its own index, and a click comes back through
 * _internalCallbackOnClick, which turns that index into a single event fired on the view model.
 * Flag bit 1 records that a view model was set, and bit 2 records a full invalidation.
 * executeBindings reads only bit 2, and only to attach the listeners, so the view model is read
 * when a click happens rather than at bind time.
 */
package app.settlements.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.callbacks.IndexedClickListener
import pl.dormevia.R
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.settlements.feature.addparticipant.AddParticipantSingleEvent
import pl.dormevia.settlements.feature.addparticipant.AddParticipantViewModel

/**
 * The slots cast here are the tagged views 1–4 and the untagged views 5–10 listed in
 * sViewsWithIds. Slot 0, the root, is taken in init.
 */
open class AddParticipantDialogBinding(
    _bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : DialogParticipantEmailBinding(
    _bindingComponent, root, 0,
    bindings[1] as ImageButton, bindings[8] as TextView, bindings[6] as TextView, bindings[5] as TextView,
    bindings[7] as TextView, bindings[3] as ImageButton, bindings[10] as TextView, bindings[4] as TextView,
    bindings[2] as ImageButton, bindings[9] as TextView
), IndexedClickListener.Listener {

    /**
     * The array has 11 slots because the highest slot index used is 10.
     */
    constructor(_bindingComponent: DataBindingComponent?, root: View) : this(
        _bindingComponent, root,
        ViewDataBinding.mapBindings(_bindingComponent, root, 11, null, sViewsWithIds)
    )

    /**
     * The second argument is the source id passed back to _internalCallbackOnClick, where 2
     * selects the SMS event.
     */
    val smsListener: View.OnClickListener = IndexedClickListener(this, 2)
    val hideListener: View.OnClickListener = IndexedClickListener(this, 4)
    val messengerListener: View.OnClickListener = IndexedClickListener(this, 3)
    val copyListener: android.view.View.OnClickListener = IndexedClickListener(this, 1)
    /**
     * A value of -1 has every bit set, and the invalidateAll call in init then replaces it with 2.
     */
    private var mDirtyFlags: Long = -1
    val rootLayout: ConstraintLayout

    /**
     * 83 is the same variable id that setVariable accepts. The rebind does not read the view
     * model, so this matters only for later clicks.
     */
    override fun setViewModel(data: AddParticipantViewModel?) {
        this.mViewModel = data
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        this.notifyPropertyChanged(83)
        this.requestRebind()
    }

    init {
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.closeButton.setTag(null as Any?)
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.setTag(null as Any?)
        this.addButton.setTag(null as Any?)
        this.clearButton.setTag(null as Any?)
        this.titleText.setTag(null as Any?)
        this.setRootTag(root)
        // Setting bit 2 here makes the first executeBindings attach the click listeners.
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites any pending flags with bit 2, the only bit executeBindings checks.
            this.mDirtyFlags = 2
        }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Only id 83 is accepted. Any other id returns false, which tells the caller the variable is
     * not part of this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val variableSet: Boolean
        if (83 == variableId) {
            this.setViewModel(variable as AddParticipantViewModel?)
            variableSet = true
        } else {
            variableSet = false
        }

        return variableSet
    }

    /**
     * Returns false because no observable fields are registered, so no field change can make the
     * views stale.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlagsCopy: Long
        synchronized(this) {
            // Copying and clearing under the lock means a change made during binding sets fresh
            // flags for the next pass instead of being lost.
            dirtyFlagsCopy = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        // The pairings are closeButton to copy (1), addButton to messenger (3), titleText to hide
        // (4) and clearButton to SMS (2).
        if ((dirtyFlagsCopy and 2) != 0L) {
            this.closeButton.setOnClickListener(this.copyListener)
            this.addButton.setOnClickListener(this.messengerListener)
            this.titleText.setOnClickListener(this.hideListener)
            this.clearButton.setOnClickListener(this.smsListener)
        }

    }

    /**
     * With a null view model the click does nothing, because every branch checks mViewModel first.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val ViewModel: AddParticipantViewModel?
        when (sourceId) {
            1 -> {
                ViewModel = this.mViewModel
                if (null != ViewModel) {
                    ViewModel.fireSingleEvent(AddParticipantSingleEvent.ACTION_COPY_CLIPBOARD)
                }
            }

            2 -> {
                ViewModel = this.mViewModel
                if (null != ViewModel) {
                    ViewModel.fireSingleEvent(AddParticipantSingleEvent.ACTION_OPEN_SMS_APP)
                }
            }

            3 -> {
                ViewModel = this.mViewModel
                if (null != ViewModel) {
                    ViewModel.fireSingleEvent(AddParticipantSingleEvent.ACTION_OPEN_MESSENGER)
                }
            }

            4 -> {
                ViewModel = this.mViewModel
                if (null != ViewModel) {
                    // The loading dialog is hidden first, and then the participant is saved.
                    ViewModel.fireSingleEvent(CommonSingleEvent.HIDE_LOADING_DIALOG)
                    ViewModel.saveParticipant()
                }
            }

            else -> {
            }
        }
    }

    companion object {
        /**
         * Maps the ids of views without binding tags to the array slots 5–10 that the constructor
         * casts.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.dialog_header_up, 5)
            sViewsWithIds.put(R.id.dialog_header_down, 6)
            sViewsWithIds.put(R.id.message, 7)
            sViewsWithIds.put(R.id.copy_title, 8)
            sViewsWithIds.put(R.id.sms_title, 9)
            sViewsWithIds.put(R.id.messenger_title, 10)
        }
    }
}
