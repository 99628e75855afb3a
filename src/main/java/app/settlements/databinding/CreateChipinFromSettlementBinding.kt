/*
 * Keeps the create-chipin-from-settlement screen's views in step with a
 * CreateChipinFromSettlementViewModel and its observable state, and sends edits and clicks back to
 * it. Observed objects report changes through onFieldChange, which only sets bits in mDirtyFlags.
 * A later executeBindings pass takes and clears those bits and reapplies only the view groups
 * whose bit mask they hit. Bit 0x800 stands for a full rebind and is part of every mask, so
 * invalidateAll refreshes all views and runs the listener and list setup that only that bit
 * triggers. Text edits come back through descriptionTextAttrChanged, and the check row and create
 * button reach _internalCallbackOnClick, which edits the state or submits a chipin to the
 * repository.
 */
package app.settlements.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import androidx.recyclerview.widget.LinearLayoutManager
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import app.binding.bindTextWatcher
import app.binding.layout.ItemToolbarBinding
import app.ui.callbacks.IndexedClickListener
import app.ui.callbacks.IndexedClickListener.ClickCallback

import pl.dormevia.R
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.data.operation.DataOperation
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.settlements.data.model.Chipin
import pl.dormevia.settlements.data.model.SettlementChipinResponse
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementState
import pl.dormevia.settlements.feature.createchipinfromsettlement.CreateChipinFromSettlementViewModel
import pl.dormevia.settlements.feature.createchipinfromsettlement.OnCreateChipinClickOperation1
import pl.dormevia.settlements.feature.createchipinfromsettlement.OnCreateChipinClickOperation2

/**
 * The bindings array holds 14 entries filled by mapBindings; entries 13, 9, 6, 7, 11 and 1 go to
 * the base class, and 6 is the number of observed local fields, ids 0 through 5 in onFieldChange.
 */
class CreateChipinFromSettlementBinding(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ActivityCreateChipinFromSettlementBinding(
    bindingComponent,
    view,
    6,
    bindings[13] as RelativeLayout,
    bindings[9] as EditText,
    bindings[6] as AppCompatImageView,
    bindings[7] as AppCompatImageView,
    bindings[11] as ItemToolbarBinding,
    bindings[1] as TextView
), ClickCallback {

    /**
     * Slot 0 of bindings; per sIncludes, the toolbar include at slot 11 sits inside it.
     */
    val mHeaderLayout: LinearLayout
    /**
     * Create button; its click arrives as source id 2 and submits the chipin.
     */
    val mCreateButton: TextView

    /**
     * Slot 2 of bindings; per sIncludes, the loading include at slot 12 sits inside it.
     */
    val mFooterLayout: LinearLayout

    /**
     * Child binding for the loading include; executeBindings hands it the state as a CommonState
     * and runs its bindings after this binding's own.
     */
    val mLoadingBinding: LoadingItemBinding

    /**
     * Shows how many participants need action, formatted from the size of the action-required
     * list.
     */
    val mActionRequiredTitle: TextView
    /**
     * Both lists get a LinearLayoutManager and have nested scrolling turned off in the 0x800
     * setup; their adapters are reset whenever their masks are hit.
     */
    val mActionRequiredList: DormeviaRecyclerView

    /**
     * Clicking this row arrives as source id 1 and toggles whether the amount list goes into the
     * description.
     */
    val mCheckContainer: LinearLayout
    /**
     * Debt rows; visible only when the amount list is to be added to the description.
     */
    val mDebtList: DormeviaRecyclerView

    /**
     * Pending-change bits, read and written only under synchronized(this). Bits 0x1 to 0x800 mark
     * what changed; bits 0x1000 to 0x20000 are only ever set on the local copy inside
     * executeBindings. It starts as -1, all bits set, until invalidateAll in init assigns 0x800.
     */
    var mDirtyFlags: Long = -1

    /**
     * Both listeners are created in init and attached in the 0x800 setup block.
     */
    val mCheckClickListener: View.OnClickListener
    val mCreateClickListener: View.OnClickListener

    /**
     * Inflation path: mapBindings walks the view tree into a 14-slot array, using the include and
     * id tables from the companion object.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent, view, ViewDataBinding.mapBindings(
            bindingComponent,
            view,
            14,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Every view field and both listeners are assigned before invalidateAll, which comes last
     * because binding passes read those fields.
     */
    init {
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.inputField.setTag(null)
        this.confirmButton.setTag(null)
        this.closeButton.setTag(null)
        mHeaderLayout = bindings[0] as LinearLayout
        mHeaderLayout.setTag(null)
        mCreateButton = bindings[10] as TextView
        mCreateButton.setTag(null)
        mFooterLayout = bindings[2] as LinearLayout
        mFooterLayout.setTag(null)
        this.mLoadingBinding = bindings[12] as LoadingItemBinding
        // Registers the loading include as a child of this binding.
        setContainedBinding(this.mLoadingBinding)
        this.mActionRequiredTitle = bindings[3] as TextView
        this.mActionRequiredTitle.setTag(null)
        this.mActionRequiredList = bindings[4] as DormeviaRecyclerView
        this.mActionRequiredList.setTag(null)
        mCheckContainer =
            bindings[5] as LinearLayout
        mCheckContainer.setTag(null)
        this.mDebtList = bindings[8] as DormeviaRecyclerView
        this.mDebtList.setTag(null)
        this.titleText.setTag(null)
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(view)
        // listeners
        mCheckClickListener = IndexedClickListener(this, 1)
        // The ids 1 and 2 given to these listeners match the branches of _internalCallbackOnClick:
        // 1 for the check row, 2 for the create button.
        mCreateClickListener = IndexedClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Assigning 0x800 instead of OR-ing it drops any pending bits, and nothing is lost because
     * 0x800 is in every block mask of executeBindings. The two children are invalidated on their
     * own because their state is not kept in mDirtyFlags.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        this.toolbarBinding.invalidateAll()
        mLoadingBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Counts as pending if this binding has any dirty bit or either child binding has work, so
     * callers wait for the whole tree.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        return if (mLoadingBinding.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Passes the owner on to both children so their LiveData observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
        mLoadingBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Any other id returns false, telling the caller that this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 83 is the id of the viewModel variable
        if (83 == variableId) {
            setViewModel(variable as CreateChipinFromSettlementViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x40 is in every block mask, so a new view model, or null, makes the next pass reread
     * the state, lists, item bindings and text watcher; it does not rerun the 0x800 setup.
     */
    override fun setViewModel(viewModel: CreateChipinFromSettlementViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        // The change is announced under id 83 before the rebind is scheduled.
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * localFieldId is the registration slot: 0 the toolbar include, 1 the state value, 2 the state
     * LiveData, 3 the same state value seen as CommonState, 4 and 5 the two participant lists,
     * matching the updateRegistration calls in executeBindings. localFieldId2 is the property id,
     * and the return value says whether a rebind is needed.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        localFieldObj: Any?,
        localFieldId2: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeToolbarLayout(localFieldObj as ItemToolbarBinding?, localFieldId2)
            }
            1 -> {
                return onChangeViewModelStateGetValue(
                    localFieldObj as CreateChipinFromSettlementState?,
                    localFieldId2
                )
            }
            2 -> {
                return onChangeViewModelState(
                    localFieldObj as StateLiveData<CreateChipinFromSettlementState>?,
                    localFieldId2
                )
            }
            3 -> {
                return onChangePlDormeviaCoreBaseCommonStateViewModelState(
                    localFieldObj as CommonState?,
                    localFieldId2
                )
            }
            4 -> {
                return onChangeViewModelStateActionRequiredParticipantList(
                    localFieldObj as ObservableArrayList<Participant>?,
                    localFieldId2
                )
            }
            5 -> {
                return onChangeViewModelStateDescriptionDebtParticipantList(
                    localFieldObj as ObservableArrayList<DebtSummaryParticipant>?,
                    localFieldId2
                )
            }
        }
        // An unknown slot reports no change, so no rebind is scheduled.
        return false
    }

    /**
     * Only a whole-object change (property 0) of the toolbar include sets 0x1. No mask in
     * executeBindings tests that bit, but it still keeps hasPendingBindings true until the next
     * pass, which runs the child bindings.
     */
    private fun onChangeToolbarLayout(localToolbarLayout: ItemToolbarBinding?, localFieldId2: Int): Boolean {
        when (localFieldId2) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    // Branches are the property ids of the observed state
    private fun onChangeViewModelStateGetValue(
        localViewModelStateGetValue: CreateChipinFromSettlementState?,
        localFieldId2: Int
    ): Boolean {
        // Mapping: 0 (whole state) sets 0x2, which every mask except 0x840 contains; 65 sets 0x80
        // for the title; 1 sets 0x10 for the action-required list; 72 sets 0x100 for the
        // amount-list visibilities; 24 sets 0x20 for the debt list; 2 sets 0x200 for the
        // description text; 49 sets 0x400 for the loading visibility.
        when (localFieldId2) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            65 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x80L
                }
                return true
            }
            1 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            72 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
            24 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
            2 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x200L
                }
                return true
            }
            49 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x400L
                }
                return true
            }
        }
        return false
    }

    /**
     * A new value in the LiveData sets 0x4, which, like 0x2, reruns every state-dependent block
     * and re-registers the new value; properties 1 and 72 map to the same bits as they do on the
     * value itself.
     */
    private fun onChangeViewModelState(
        localViewModelState: StateLiveData<CreateChipinFromSettlementState>?,
        localFieldId2: Int
    ): Boolean {
        when (localFieldId2) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            1 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            72 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    /**
     * Fires when the state, observed in its CommonState role, changes as a whole; 0x8 reaches only
     * the 0x84e block that feeds the loading include.
     */
    private fun onChangePlDormeviaCoreBaseCommonStateViewModelState(
        localPlDormeviaCoreBaseCommonStateViewModelState: CommonState?,
        localFieldId2: Int
    ): Boolean {
        when (localFieldId2) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Changes to the list, reported as property 0, set 0x10, so both the count in the title and
     * the action-required adapter are redone.
     */
    private fun onChangeViewModelStateActionRequiredParticipantList(
        localViewModelStateActionRequiredParticipantList: ObservableArrayList<Participant>?,
        localFieldId2: Int
    ): Boolean {
        when (localFieldId2) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * Changes to the debt list set 0x20, which reruns the 0x866 block and resets the debt adapter.
     */
    private fun onChangeViewModelStateDescriptionDebtParticipantList(
        localViewModelStateDescriptionDebtParticipantList: ObservableArrayList<DebtSummaryParticipant>?,
        localFieldId2: Int
    ): Boolean {
        when (localFieldId2) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Reads the dirty bits once, computes all values inside the 0xffe block, then applies them to
     * views in separately masked steps, so a pass only touches views whose inputs changed.
     */
    override fun executeBindings() {
        // Each value is computed and applied under the same mask; with no view model or no state,
        // the defaults written are null text, visibility 0 (VISIBLE) and false flags.
        var stringFormat: String? = null
        var relatedSettlementName: String? = null
        var viewModelStateDescriptionDebtParticipantList: ObservableArrayList<DebtSummaryParticipant>? = null
        var addAmountListVisibility = 0
        var skipAmountListVisibility = 0
        var loadingVisibility = 0
        var viewModelStateActionRequiredParticipantList: ObservableArrayList<Participant>? = null
        var additionalDescription: String? = null
        var viewModelStateGetValueDescriptionDebtParticipantList: OnItemBindClass<DebtSummaryParticipant>? = null
        var viewModelState1: CreateChipinFromSettlementViewModel? = null
        var viewModelCommonState: CreateChipinFromSettlementState? = null
        var viewModelStateParticipantItemBinding: OnItemBindClass<Participant>? = null
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being wiped.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = this.mViewModel
        // 0xffe is every change bit except 0x1, so a toolbar-only change skips straight to running
        // the child bindings.
        if (dirtyFlags and 0xffeL != 0L) {
            // The item binding that maps each debt row to its layout comes from the view model,
            // not from the state.
            if (dirtyFlags and 0x866L != 0L && viewModel != null) {
                viewModelStateGetValueDescriptionDebtParticipantList = viewModel.debtParticipantItemBinding
            }
            val viewModelState: StateLiveData<CreateChipinFromSettlementState>? =
                if (viewModel != null) viewModel.state else null
            // Registering again on each pass moves the observers to whatever LiveData and value
            // the current view model holds and drops the old ones; the value in slot 1 reports
            // back through onChangeViewModelStateGetValue.
            updateLiveDataRegistration(2, viewModelState)
            val viewModelStateGetValue: CreateChipinFromSettlementState? =
                if (viewModelState != null) viewModelState.value else null
            updateRegistration(1, viewModelStateGetValue)
            if (dirtyFlags and 0xa46L != 0L && viewModelStateGetValue != null) {
                additionalDescription = viewModelStateGetValue.additionalDescription
            }
            // Example: shouldAddAmountListToDescription true gives addAmountListVisibility 0
            // (VISIBLE) and skipAmountListVisibility 8 (GONE), so confirmButton and the debt list
            // show and closeButton hides; false swaps them, and a null state counts as false.
            if (dirtyFlags and 0x946L != 0L) {
                val shouldAddAmountListToDescription =
                    if (viewModelStateGetValue != null) viewModelStateGetValue.shouldAddAmountListToDescription else false
                if (dirtyFlags and 0x946L != 0L) {
                    dirtyFlags = if (shouldAddAmountListToDescription) {
                        dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags or 0x4000L
                    }
                }
                addAmountListVisibility = if (shouldAddAmountListToDescription) 0 else 8
                val skipAmountList = !shouldAddAmountListToDescription
                if (dirtyFlags and 0x946L != 0L) {
                    dirtyFlags = if (skipAmountList) {
                        dirtyFlags or 0x20000L
                    } else {
                        dirtyFlags or 0x10000L
                    }
                }
                skipAmountListVisibility = if (skipAmountList) 0 else 8
            }
            // The same state object is registered again in slot 3 and passed on to the loading
            // include as its CommonState.
            if (dirtyFlags and 0x84eL != 0L) {
                viewModelCommonState = viewModelStateGetValue
                updateRegistration(3, viewModelCommonState)
            }
            if (dirtyFlags and 0x856L != 0L) {
                viewModelStateActionRequiredParticipantList =
                    if (viewModelStateGetValue != null) viewModelStateGetValue.actionRequiredParticipants else null
                updateRegistration(4, viewModelStateActionRequiredParticipantList)
                // A null list counts as 0; for example, three participants needing action give the
                // format string filled with 3.
                val actionRequiredCount =
                    if (viewModelStateActionRequiredParticipantList != null) viewModelStateActionRequiredParticipantList.size else 0
                stringFormat =
                    String.format(
                        mActionRequiredTitle.resources.getString(R.string.create_chipin_participant_action_required),
                        actionRequiredCount
                    )
            }
            if (dirtyFlags and 0x866L != 0L) {
                viewModelStateDescriptionDebtParticipantList =
                    if (viewModelStateGetValue != null) viewModelStateGetValue.descriptionDebtParticipants else null
                updateRegistration(5, viewModelStateDescriptionDebtParticipantList)
            }
            // The title is the settlement_chipin string, a space, then the related settlement's
            // name; property 65 reruns it.
            if (dirtyFlags and 0x8c6L != 0L) {
                val relatedSettlement: Settlement? = if (viewModelStateGetValue != null) {
                    viewModelStateGetValue.relatedSettlement
                } else {
                    null
                }
                relatedSettlementName =
                    this.titleText.resources.getString(R.string.settlement_chipin) + " " + (if (relatedSettlement != null) relatedSettlement.name else null)
            }
            // While loading, visibility 8 (GONE) hides inputField, and otherwise 0 (VISIBLE) shows
            // it; a null state counts as not loading.
            if (dirtyFlags and 0xc46L != 0L) {
                val isLoading = if (viewModelStateGetValue != null) viewModelStateGetValue.isLoading else false
                if (dirtyFlags and 0xc46L != 0L) {
                    dirtyFlags = if (isLoading) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                }
                loadingVisibility = if (isLoading) 8 else 0
            }
            // 0x840 means only a new view model or a full rebind, so state changes alone never
            // rebind the text watcher or the toolbar model.
            if (dirtyFlags and 0x840L != 0L && viewModel != null) {
                viewModelState1 = viewModel
            }
            // Item binding for the action-required rows, refreshed together with that list.
            if (dirtyFlags and 0x856L != 0L && viewModel != null) {
                viewModelStateParticipantItemBinding = viewModel.participantItemBinding
            }
        }
        if (dirtyFlags and 0xa46L != 0L) {
            TextViewBindingAdapter.setText(inputField, additionalDescription)
        }
        if (dirtyFlags and 0xc46L != 0L) {
            inputField.setVisibility(loadingVisibility)
        }
        // Hooks the field to the view model through bindTextWatcher and gives the toolbar the same
        // model; with no view model, null is passed to both.
        if (dirtyFlags and 0x840L != 0L) {
            bindTextWatcher(inputField, true, viewModelState1)
            this.toolbarBinding.setViewModel(viewModelState1)
        }
        // Full rebind only: hooks the inverse listener so typing reaches
        // descriptionTextAttrChanged, attaches both click listeners, gives the lists layout
        // managers, and sets the toolbar title with back allowed and close not allowed.
        if (dirtyFlags and 0x800L != 0L) {
            TextViewBindingAdapter.setTextWatcher(
                inputField,
                null,
                null,
                null,
                this.descriptionTextAttrChanged
            )
            mCreateButton.setOnClickListener(mCreateClickListener)
            mActionRequiredList.isNestedScrollingEnabled = false
            mActionRequiredList.layoutManager = LinearLayoutManager(mActionRequiredList.context)
            mCheckContainer.setOnClickListener(mCheckClickListener)
            mDebtList.isNestedScrollingEnabled = false
            mDebtList.layoutManager = LinearLayoutManager(mDebtList.context)
            this.toolbarBinding.setTitleMiddle(
                root.resources.getString(R.string.create_chipin)
            )
            this.toolbarBinding.setAllowBack(true)
            this.toolbarBinding.setAllowClose(false)
        }
        if (dirtyFlags and 0x946L != 0L) {
            confirmButton.setVisibility(addAmountListVisibility)
            closeButton.setVisibility(skipAmountListVisibility)
            mDebtList.setVisibility(addAmountListVisibility)
        }
        // The loading include gets the state as a CommonState, or null when there is no state.
        if (dirtyFlags and 0x84eL != 0L) {
            mLoadingBinding.setState(viewModelCommonState)
        }
        // Title count and adapter are redone together because both come from the same list.
        if (dirtyFlags and 0x856L != 0L) {
            TextViewBindingAdapter.setText(mActionRequiredTitle, stringFormat)
            // Passes the list with its item binding; the trailing nulls leave the remaining
            // adapter options to the library.
            BindingRecyclerViewAdapters.setAdapter(
                mActionRequiredList,
                BindingCollectionAdapters.toItemBinding(viewModelStateParticipantItemBinding),
                viewModelStateActionRequiredParticipantList,
                null,
                null,
                null, null
            )
        }
        // Uses the debt item binding read at the start of the 0xffe block together with the debt
        // list.
        if (dirtyFlags and 0x866L != 0L) {
            BindingRecyclerViewAdapters.setAdapter(
                mDebtList,
                BindingCollectionAdapters.toItemBinding(viewModelStateGetValueDescriptionDebtParticipantList),
                viewModelStateDescriptionDebtParticipantList,
                null,
                null,
                null, null
            )
        }
        if (dirtyFlags and 0x8c6L != 0L) {
            TextViewBindingAdapter.setText(this.titleText, relatedSettlementName)
        }
        // The children run at the end of every pass, so toolbar and loading changes are applied
        // even when none of this binding's own bits are set.
        executeBindingsOn(this.toolbarBinding)
        executeBindingsOn(mLoadingBinding)
    }

    // Writes the edited description back into the view model's state
    val descriptionTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Reads the current text of inputField; if the view model, its LiveData or its value is
        // null, the edit is dropped.
        override fun onChange() {
            val text = TextViewBindingAdapter.getTextString(this@CreateChipinFromSettlementBinding.inputField)
            val viewModel = mViewModel
            if (viewModel != null) {
                val state = viewModel.state
                if (state != null) {
                    val value = state.value
                    if (value != null) {
                        // hasChangeOccurred marks the state as edited; the check-row click sets it
                        // as well.
                        value.hasChangeOccurred = true
                        value.additionalDescription = text
                        // Property 2 sets dirty bit 0x200, which reruns the 0xa46 block. That
                        // block writes the same text back into inputField.
                        value.notifyPropertyChanged(2)
                    }
                }
            }
        }
    }

    /**
     * sourceId 1 toggles the amount-list choice, 2 submits the chipin, and any other id does
     * nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val localViewModel = this.mViewModel
                if (localViewModel != null) {
                    // Unlike descriptionTextAttrChanged, this path requires the LiveData to hold a
                    // value once a view model is set.
                    val localStateValue = localViewModel.state.value
                    val shouldAddAmountListToDescription =
                        !localViewModel.state.value.shouldAddAmountListToDescription
                    localStateValue.hasChangeOccurred = true
                    localStateValue.shouldAddAmountListToDescription = shouldAddAmountListToDescription
                    // Example: false becomes true, property 72 sets 0x100, and the next pass shows
                    // confirmButton and the debt list and hides closeButton.
                    localStateValue.notifyPropertyChanged(72)
                }
            }
            2 -> {
                val localViewModelState: CreateChipinFromSettlementViewModel? = this.mViewModel
                if (localViewModelState != null) {
                    // The loading dialog event goes out before the request is built.
                    localViewModelState.fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
                    val localRelatedSettlement = localViewModelState.state.value.relatedSettlement
                    // Requires relatedSettlement to be set when create is clicked; the !! throws
                    // otherwise.
                    val localRelatedSettlementId = localRelatedSettlement!!.id
                    val localDescription = localViewModelState.state.value.additionalDescription
                    val chipin = Chipin(settlementId = localRelatedSettlementId, content = localDescription)
                    val shouldAddAmountListToDescription =
                        localViewModelState.state.value.shouldAddAmountListToDescription
                    // The check-row choice travels with the chipin as includeChipinExpenseInfo.
                    val response = SettlementChipinResponse(
                        chipin = chipin,
                        includeChipinExpenseInfo = shouldAddAmountListToDescription
                    )
                    // Wraps the request with two callbacks built on the view model and a final
                    // false; the repository takes it with the view model's operationExecutor.
                    val operation = DataOperation(
                        response,
                        OnCreateChipinClickOperation1(localViewModelState),
                        OnCreateChipinClickOperation2(localViewModelState),
                        false
                    )
                    localViewModelState.settlementChipinRepository.add(operation, localViewModelState.operationExecutor)
                }
            }
        }
    }

    /**
     * Tables read by mapBindings in the secondary constructor.
     */
    companion object {
        // Included Layouts
        val sIncludes: IncludedLayouts
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes = IncludedLayouts(14)
            // Slot 0 contains the item_toolbar include, stored at slot 11, which matches the
            // ItemToolbarBinding cast in the constructor.
            sIncludes.setIncludes(
                0,
                arrayOf("item_toolbar"),
                intArrayOf(11),
                intArrayOf(R.layout.item_toolbar)
            )
            // Slot 2, mFooterLayout, contains the item_loading include, stored at slot 12, which
            // matches the LoadingItemBinding cast in init.
            sIncludes.setIncludes(
                2,
                arrayOf("item_loading"),
                intArrayOf(12),
                intArrayOf(R.layout.item_loading)
            )
            sViewsWithIds = SparseIntArray()
            // check_container has an id, so mapBindings stores it at slot 13, which the
            // constructor hands to the base class as a RelativeLayout.
            sViewsWithIds.put(R.id.check_container, 13)
        }
    }
}
