/*
 * Binds one participant row of the create-chip-in list: the title shows the participant's name,
 * and tapping the row tells CreateChipinFromSettlementViewModel which participant to update.
 * Setters OR bits into mDirtyFlags (1 participant, 2 view model, 4 full invalidation) and request
 * a rebind. executeBindings clears those bits under the lock and either refreshes the title or
 * attaches the listener. Nothing is registered for observation, so onFieldChange never reports a
 * change.
 */
package app.settlements.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.callbacks.IndexedClickListener
import pl.dormevia.R
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementSingleEvent
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementViewModel
import pl.dormevia.settlements.util.SettlementHelper

/**
 * The 0 means no observed-field slots; slots 0 and 1 come from tagged views, slots 2 and 3 from
 * view ids.
 */
open class CreateChipinParticipantBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemCreateChipinParticipantBinding(
    bindingComponent, root, 0,
    bindings[2] as AppCompatImageView?, bindings[0] as RelativeLayout?,
    bindings[3] as View?, bindings[1] as TextView?
),
    IndexedClickListener.ClickCallback {
    val mCallback12: View.OnClickListener
    var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
    )

    init {
        rootLayout.setTag(null)
        titleText.setTag(null)
        setRootTag(root)
        mCallback12 = IndexedClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this){
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Mask 5 rebinds the name when the participant changes or on full invalidation; a view model
     * change alone (bit 2) updates no view, since the model is read only at click time.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        val participant = this.itemParticipant

        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        if ((dirtyFlags and 5L) != 0L) {
            val text = SettlementHelper.getParticipantName(titleText.context, participant)
            TextViewBindingAdapter.setText(titleText, text)
        }
        if ((dirtyFlags and 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback12)
        }
    }


    /**
     * Only bit 4 is set, and both masks in executeBindings include it, so the name and listener
     * are both applied.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setItemParticipant(participant: Participant?) {
        this.mItemParticipant = participant
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    /**
     * Id 44 goes to the participant and 83 to the view model; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (44 == variableId) {
            setItemParticipant(variable as Participant?)
        } else {
            if (83 != variableId) {
                return false
            }
            setViewModel(variable as CreateChipinFromSettlementViewModel?)
        }
        return true
    }

    override fun setViewModel(viewModell: CreateChipinFromSettlementViewModel?) {
        this.mViewModel = viewModell
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * The tapped participant is stored before the event fires so the event's handler can read
     * which row was chosen; without a view model the tap is dropped.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val participant = this.itemParticipant
        val viewModel = this.viewModel
        if (viewModel != null) {
            viewModel.selectedParticipant = participant
            viewModel.fireSingleEvent(CreateChipinFromSettlementSingleEvent.ACTION_UPDATE_PARTICIPANT)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?


        init {

            // Chevron and separator have ids but no binding tags, so they fill slots 2 and 3.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.chevron, 2)
            sViewsWithIds!!.put(R.id.separator, 3)
        }
    }


}
