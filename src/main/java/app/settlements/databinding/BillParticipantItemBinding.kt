/*
 * Binds one bill participant row. The amount text shows the participant's display name, and the
 * avatar image acts as a remove control whose visibility depends on the add-settlement state.
 * Setters and observer callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs changed. The view model's StateLiveData and its current AddSettlementState value
 * are observed in slots 1 and 0 and re-registered on each pass. Clicking the avatar removes the
 * participant from the state and fires two events.
 */
package app.settlements.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.ui.callbacks.IndexedClickListener
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.settlements.data.model.participant.BillParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.feature.addsettlement.AddSettlementState
import pl.dormevia.settlements.feature.addsettlement.AddSettlementViewModel
import pl.dormevia.settlements.util.SettlementHelper

/**
 * The 2 passed up is the number of observation slots: slot 0 for the state value and slot 1 for
 * the LiveData. Binding indices 0 to 2 are the root layout, the avatar image and the amount text.
 */
open class BillParticipantItemBinding(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ItemBillParticipantBinding(bindingComponent, root, 2,
    bindings[0] as RelativeLayout?, bindings[1] as AppCompatImageView?, bindings[2] as TextView?), IndexedClickListener.ClickCallback {
    /**
     * Bit set of pending changes: 0x1 state value replaced, 0x2 LiveData changed, 0x4 participant
     * set, 0x8 view model set, 0x10 to 0x40 state property ids 26, 35 and 71, 0x80 full
     * invalidation. Bits from 0x100 up are only set inside executeBindings to record which branch
     * was taken. It starts at -1, so every bit is set until invalidateAll runs.
     */
    var dirtyFlags: Long = -1L
    val removeClickListener: View.OnClickListener

    init {
        this.root.tag = null
        this.avatarImage.tag = null
        this.amountText.tag = null
        this.setRootTag(root)
        // This is the only click source, so the callback does not branch on sourceId.
        removeClickListener = IndexedClickListener(this, 1)
        invalidateAll()

    }

    /**
     * Maps the three views of the layout into the array the primary constructor reads, with no
     * included layouts and no extra ids.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
        root, 3, null, null))

    override fun invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs. 0x80 alone falls inside every mask tested in
            // executeBindings, so all views are refreshed.
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    /**
     * index is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings: 0 is the state value and 1 is the LiveData.
     */
    override fun onFieldChange(index: Int, viewModelStateItem: Any?, bindingId: Int): Boolean {
        return when (index) {
            0 -> onChangeViewModelStateGetValue(viewModelStateItem as AddSettlementState?, bindingId)
            1 -> onChangeViewModelState(viewModelStateItem as StateLiveData<AddSettlementState>?, bindingId)
            else -> false
        }
    }

    /**
     * bindingId 0 means the whole object changed, and the other ids are single properties with a
     * bit each. Unknown ids set nothing.
     */
    private fun onChangeViewModelStateGetValue(viewModelStateItem: AddSettlementState?, bindingId: Int): Boolean {
        when (bindingId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            26 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            35 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            71 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelState(viewModelStateItem: StateLiveData<AddSettlementState>?, bindingId: Int): Boolean {
        if (bindingId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, viewModelStateItem: Any?): Boolean  {
        var variable = true
        when (variableId) {
            44 -> {
                setItemParticipant(viewModelStateItem as BillParticipant?)
            }
            83 -> {
                setViewModel(viewModelStateItem as AddSettlementViewModel?)
            }
            else -> {
                variable = false
            }
        }
        return variable
    }

    /**
     * Stores the participant and marks bit 0x4. Both the name text and the remove control depend
     * on it.
     */
    override fun setItemParticipant(itemParticipant: BillParticipant?) {
        this.mItemParticipant = itemParticipant
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: AddSettlementViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlagsOr = 0L
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for another pass.
            dirtyFlagsOr = dirtyFlags
            dirtyFlags = 0L
        }
        val itemParticipant = itemParticipant
        val viewModel = this.viewModel
        var itemParticipantParticipant: Participant? = null
        var participantName: String? = null

        // Only a new participant or a full invalidation recomputes the name. A null participant
        // still passes null to getParticipantName.
        if ((dirtyFlagsOr and 0x84L) != 0L) {
            if (itemParticipant != null) {
                itemParticipantParticipant = itemParticipant.participant
            }
            participantName = SettlementHelper.getParticipantName(amountText.getContext(), itemParticipantParticipant)
        }

        var removeVisible = true
        var removeVisibility = View.VISIBLE
        var value: AddSettlementState? = null
        var positiveLabelVisibility = false
        if ((dirtyFlagsOr and 0xffL) != 0L) {
            val viewModelState = viewModel?.state
            // Re-registering on each change means that replacing the view model, or its state
            // value, moves the observation to the new objects.
            updateLiveDataRegistration(1, viewModelState)
            value = viewModelState?.value as AddSettlementState?
            updateRegistration(0, value)
            // This is true when editing is not allowed or the state is null. In that case
            // inEditMode is forced to true below; otherwise isInEditMode is read from the state.
            positiveLabelVisibility = !(value?.isEditionAllowed ?: false)
            dirtyFlagsOr = if (positiveLabelVisibility) {
                dirtyFlagsOr or 0x2000L
            } else {
                dirtyFlagsOr or 0x1000L
            }
        }

        var inEditMode = if ((dirtyFlagsOr and 0x1000L) != 0L && value != null) {
            value.isInEditMode
        } else {
            false
        }
        if ((dirtyFlagsOr and 0xffL) != 0L) {
            if (positiveLabelVisibility) {
                inEditMode = true
            }
            dirtyFlagsOr = if (inEditMode) {
                dirtyFlagsOr or 0x200L
            } else {
                dirtyFlagsOr or 0x100L
            }
        } else {
            inEditMode = false
        }

        // The remove control is offered only for a participant who is not the current user, and
        // only when inEditMode came out true.
        var isLatestParticipant = if ((dirtyFlagsOr and 0x200L) != 0L) {
            !SettlementHelper.isCurrentUser(if (itemParticipant != null) itemParticipant.participant else itemParticipantParticipant!!)
        } else {
            false
        }
        if ((dirtyFlagsOr and 0xffL) != 0L) {
            if (!inEditMode) {
                isLatestParticipant = false
            }
            dirtyFlagsOr = if (isLatestParticipant) {
                dirtyFlagsOr or 0x800L
            } else {
                dirtyFlagsOr or 0x400L
            }
        } else {
            isLatestParticipant = false
        }

        // Worked case: edition not allowed, another user, and settlement null give bit 0x800 and
        // removeVisible true, so the avatar is VISIBLE. A non-null settlement makes it GONE.
        if ((dirtyFlagsOr and 0x800L) == 0L || value?.settlement != null) {
            removeVisible = false
        }
        if ((dirtyFlagsOr and 0xffL) != 0L) {
            if (!isLatestParticipant) {
                removeVisible = false
            }
            dirtyFlagsOr = if (removeVisible) {
                dirtyFlagsOr or 0x8000L
            } else {
                dirtyFlagsOr or 0x4000L
            }
            if (!removeVisible) {
                removeVisibility = View.GONE
            }
        }

        // The listener is attached only on a full invalidation; later passes keep the same
        // listener.
        if ((dirtyFlagsOr and 0x80L) != 0L) {
            avatarImage.setOnClickListener(removeClickListener)
        }
        if ((dirtyFlagsOr and 0xffL) != 0L) {
            avatarImage.setVisibility(removeVisibility)
        }
        if ((dirtyFlagsOr and 0x84L) != 0L) {
            TextViewBindingAdapter.setText(amountText, participantName)
        }

    }

    /**
     * When a view model is set, the state value and the participant must be non-null, as they are
     * cast and asserted. The list change and hasChangeOccurred both happen before UPDATE_BINDING
     * and VALIDATE fire.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, view: View?) {
        val viewModel = viewModel
        val itemParticipant = itemParticipant
        viewModel?.let {viewModel ->
            (viewModel.state.value as AddSettlementState).participantsList.remove(itemParticipant!!)
            (viewModel.state.value as AddSettlementState).hasChangeOccurred = true
            viewModel.fireSingleEvent(CommonSingleEvent.UPDATE_BINDING)
            viewModel.fireSingleEvent(CommonSingleEvent.VALIDATE, false)
        }
    }

}
