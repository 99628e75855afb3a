/*
 * Binds the chip-in confirmation screen to a ChipinCreatedConfirmationViewModel. The title shows a
 * people count, the recycler view lists participants, the loading include receives the state, and
 * the see button fires a single event. Setters and observed-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose mask matches. The state is observed at three levels (the
 * LiveData, its current value and that value's participants list), so a change at any level
 * re-enters through onFieldChange, while the toolbar and loading includes are invalidated, given
 * the lifecycle owner and executed together with this binding.
 */
package app.settlements.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.layout.ItemToolbarBinding
import app.settlements.factory.noargsa.ChipinCreatedConfirmationViewModel
import app.ui.callbacks.IndexedClickListener
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import androidx.recyclerview.widget.LinearLayoutManager
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import pl.dormevia.R
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationSingleEvent
import pl.dormevia.settlements.feature.chipincreatedconfirmation.ChipinCreatedConfirmationState

/**
 * The parent receives slot 6 as its TextView and slot 4 as the toolbar include; 5 is the number of
 * observed-field slots, matching the localFieldId cases 0 to 4 in onFieldChange.
 */
open class ChipinCreatedConfirmationBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ActivityChipinCreatedConfirmationBinding(
    bindingComponent, root, 5,
    bindings[6] as TextView?, bindings[4] as ItemToolbarBinding?
),
    IndexedClickListener.ClickCallback {
    /**
     * Reports sourceId 1 back into _internalCallbackOnClick; it is attached to seeChipinButton
     * only during the one-time setup pass.
     */
    val mCallback2: View.OnClickListener
    /**
     * Pending-rebind bits: 1 toolbar, 2 participants list, 4 state value, 8 state LiveData, 16
     * state as CommonState, 32 view model, 64 full invalidation; the starting all-bits value is
     * replaced by 64 when init calls invalidateAll.
     */
    var mDirtyFlags = -1L
    val rootLayout: LinearLayout
    val titleText: TextView
    val participantsRecyclerView: DormeviaRecyclerView
    val seeChipinButton: TextView
    val loadingLayout: LoadingItemBinding

    /**
     * Maps the root into 7 slots: 0 to 3 are this layout's tagged views, 4 and 5 the included
     * layouts, 6 the view found by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
    )

    /**
     * Clearing the binding tags marks each mapped view as handled, and setContainedBinding ties
     * the loading include to this binding; invalidateAll comes last because it touches the include
     * and the callback set just before.
     */
    init {
        rootLayout = bindings[0] as LinearLayout
        rootLayout.setTag(null)
        loadingLayout = bindings[5] as LoadingItemBinding
        setContainedBinding(loadingLayout)
        titleText = bindings[1] as TextView
        titleText.setTag(null)
        participantsRecyclerView = bindings[2] as DormeviaRecyclerView
        participantsRecyclerView.setTag(null)
        seeChipinButton = bindings[3] as TextView
        seeChipinButton.setTag(null)
        setRootTag(root)
        mCallback2 = IndexedClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Marking bit 32 makes the next executeBindings re-read the item binding, the state and the
     * toolbar's model from the new view model.
     */
    override fun setViewModel(viewModell: ChipinCreatedConfirmationViewModel?) {
        this.mViewModel = viewModell
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 32L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Only variable id 83 is consumed, via setViewModel; any other id returns false so the caller
     * knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        if (83 == variableId) {
            setViewModel(variable as ChipinCreatedConfirmationViewModel?)
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    /**
     * Passed to both includes so their LiveData observations follow the same lifecycle as this
     * binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner)
        this.loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Pending when any own bit is set, otherwise when either included binding still has work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return toolbarBinding.hasPendingBindings() || loadingLayout.hasPendingBindings()
    }


    /**
     * Masks below: 126 any bit but the toolbar, 110 anything affecting title and list, 124
     * anything affecting the loading state, 96 model or full. Example: only the participants list
     * changed (bit 2), so 126 and 110 match and the count and adapter refresh, but 124 and 96 do
     * not, so the loading state and toolbar stay untouched.
     */
    override fun executeBindings() {
        val dirtyFlags: Long

        // Snapshot and clear under the lock so changes arriving during the pass set fresh bits and
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        var viewModell = this.viewModel
        var itemBinding: OnItemBindClass<Participant>? = null
        var stateValue: ChipinCreatedConfirmationState? = null
        var peopleText: String? = null
        var participants: ObservableArrayList<Participant>? = null

        if ((dirtyFlags and 126L) != 0L) {
            if ((dirtyFlags and 110L) != 0L && viewModell != null) {
                itemBinding = viewModell.itemBinding
            }
            val state = viewModell?.state
            // Registering again on every pass follows a swapped LiveData or value and drops the
            // old one; the slot numbers must match the cases in onFieldChange.
            updateLiveDataRegistration(3, state)
            stateValue = state?.value
            updateRegistration(2, stateValue)
            if ((dirtyFlags and 110L) != 0L) {
                participants = stateValue?.participants
                updateRegistration(1, participants)
                // The count falls back to 0 when there is no list; four participants give the
                // people string followed by ": 4".
                peopleText = titleText.resources.getString(R.string.people) + ": " + (participants?.size ?: 0)
            }
            // The value is registered again in slot 4 as a CommonState, so a whole-object change
            // on it sets both bit 4 and bit 16.
            if ((dirtyFlags and 124L) != 0L) {
                updateRegistration(4, stateValue)
            } else {
                stateValue = null
            }
            // The model is kept only when bit 32 or 64 is set, which is the same condition under
            // which the toolbar receives it.
            if ((dirtyFlags and 96L) == 0L) {
                viewModell = null
            }
        } else {
            viewModell = null
        }

        if ((dirtyFlags and 124L) != 0L) {
            loadingLayout.setState(stateValue)
        }
        if ((dirtyFlags and 110L) != 0L) {
            TextViewBindingAdapter.setText(titleText, peopleText)
            // Rebuilds the list from the model's item binding and the current participants,
            // passing no custom adapter or other extras.
            BindingRecyclerViewAdapters.setAdapter(
                participantsRecyclerView, BindingCollectionAdapters.toItemBinding(itemBinding),
                participants, null, null, null, null
            )
        }
        // one-time setup, flagged only by invalidateAll()
        if ((dirtyFlags and 64L) != 0L) {
            this.participantsRecyclerView.layoutManager = LinearLayoutManager(this.participantsRecyclerView.context)
            this.seeChipinButton.setOnClickListener(this.mCallback2)
            this.toolbarBinding.allowBack = false
            this.toolbarBinding.allowClose = true
        }
        if ((dirtyFlags and 96L) != 0L) {
            this.toolbarBinding.setViewModel(viewModell)
        }

        // The includes run after this pass has pushed their new values, so they bind with the
        // current state and model.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding)
        ViewDataBinding.executeBindingsOn(loadingLayout)
    }

    /**
     * Replaces rather than ORs the bits; every mask in executeBindings contains 64, so no pending
     * change is skipped.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        this.toolbarBinding.invalidateAll()
        this.loadingLayout.invalidateAll()

        requestRebind()
    }

    /**
     * Routes an observed change by registration slot: 0 toolbar, 1 participants, 2 state value, 3
     * state LiveData, 4 state as CommonState; unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeToolbarLayout((`object` as ItemToolbarBinding?), fieldId)
            1-> return onChangeViewModelStateParticipants((`object` as ObservableArrayList<Participant?>?), fieldId)
            2-> return onChangeViewModelStateGetValue((`object` as ChipinCreatedConfirmationState?), fieldId)
            3-> return onChangeViewModelState((`object` as StateLiveData<ChipinCreatedConfirmationState>?), fieldId)
            4-> return onChangePlDormeviaCoreBaseCommonStateViewModelState((`object` as CommonState?), fieldId)
        }
        return false
    }

    /**
     * This handler and the four that follow set their bit only for fieldId 0, the whole-object
     * notification, and return true so a rebind is requested; other field ids are ignored.
     */
    private fun onChangeToolbarLayout(`object`: ItemToolbarBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this){
                    mDirtyFlags = mDirtyFlags or 1L
                    return true
                }
            }
        }
        return false
    }

    private fun onChangeViewModelStateParticipants(
        `object`: ObservableArrayList<Participant?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this){
                    mDirtyFlags = mDirtyFlags or 2L
                    return true
                }
            }
        }
        return false
    }

    private fun onChangeViewModelStateGetValue(
        `object`: ChipinCreatedConfirmationState?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this){
                    mDirtyFlags = mDirtyFlags or 4L
                    return true
                }
            }
        }
        return false
    }

    private fun onChangeViewModelState(
        `object`: StateLiveData<ChipinCreatedConfirmationState>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this){
                    mDirtyFlags = mDirtyFlags or 8L
                    return true
                }
            }
        }
        return false
    }

    private fun onChangePlDormeviaCoreBaseCommonStateViewModelState(
        `object`: CommonState?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this){
                    mDirtyFlags = mDirtyFlags or 16L
                    return true
                }
            }
        }
        return false
    }

    /**
     * sourceId is not checked because only one callback exists; without a view model the tap does
     * nothing.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val viewModell = this.viewModel
        if (viewModell != null) {
            viewModell.fireSingleEvent(ChipinCreatedConfirmationSingleEvent.ACTION_SEE_CHIPIN)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(7);
            // The root, slot 0, includes item_toolbar into slot 4 and item_loading into slot 5.
            sIncludes!!.setIncludes(0, arrayOf("item_toolbar", "item_loading"),
                intArrayOf(4, 5),
                intArrayOf(R.layout.item_toolbar, R.layout.item_loading))

            // This untagged view is found by its id and placed in slot 6.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.et_settlement_title, 6)
        }
    }


}
