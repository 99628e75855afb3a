/*
 * Binds one Settlement and the SettlementsViewModel to a swipeable settlement row. Setters and
 * observed state changes set bits in mDirtyFlags and request a rebind; executeBindings then takes
 * and clears those bits and recomputes only the dirty groups of texts, visibilities, observers and
 * listeners. Clicks on four views go through IndexedClickListener into _internalCallbackOnClick,
 * which turns them into view model calls or single events. An included loading row receives the
 * same lifecycle owner, the settlement id and the current state, and is bound after this row.
 */
package app.settlements.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.daimajia.swipe.SwipeLayout

import app.ui.callbacks.IndexedClickListener

import pl.dormevia.R
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.feature.settlements.SettlementsSingleEvent
import pl.dormevia.settlements.feature.settlements.SettlementsState
import pl.dormevia.settlements.feature.settlements.SettlementsViewModel
import pl.dormevia.settlements.util.SettlementHelper

/**
 * The bindings array is indexed by the slots filled in the secondary constructor and companion
 * tables; the 3 is the count of observed local fields, ids 0 to 2 in onFieldChange.
 */
open class SettlementItemBinding(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ItemSettlementBinding(bindingComponent, root, 3, bindings[2] as LinearLayout, bindings[4] as RelativeLayout, bindings[3] as LinearLayout, bindings[1] as LinearLayout, bindings[11] as AppCompatImageView, bindings[13] as AppCompatImageView, bindings[9] as AppCompatImageView, bindings[15] as AppCompatImageView, bindings[16] as View, bindings[6] as TextView, bindings[12] as TextView, bindings[14] as TextView, bindings[10] as TextView, bindings[5] as TextView, bindings[7] as TextView), IndexedClickListener.Listener {

    // 0x1 state value, 0x2 state live data, 0x4 state as CommonState, 0x8 itemSettlement, 0x10 viewModel, 0x20 all
    private var mDirtyFlags: Long = -1L

    /**
     * Taken from slot 0 of the bindings array in init.
     */
    private val swipeLayout: SwipeLayout

    /**
     * Included loading row from slot 8, registered as a contained binding so its rebinds follow
     * this one.
     */
    private val itemLoadingSingle: SingleLoadingItemBinding

    // finish: updateSettlement(itemSettlement, false)
    private val mCallback1: View.OnClickListener

    // restore: updateSettlement(itemSettlement, true)
    private val mCallback2: View.OnClickListener

    // delete dialog
    private val mCallback3: View.OnClickListener

    // open settlement
    private val mCallback4: View.OnClickListener

    /**
     * mapBindings walks the inflated view tree into a 17-slot array, placing the include and the
     * id-only views at the slots given in sIncludes and sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds))

    /**
     * Tags left by inflation are cleared so they are not read as binding markers again, and
     * setRootTag stores this binding on the root. Listener indexes 1 to 4 are the sourceId values
     * handled in _internalCallbackOnClick. invalidateAll runs last so the first executeBindings
     * covers every group.
     */
    init {
        root.setTag(null)
        contentLayout.setTag(null)
        headerLayout.setTag(null)
        footerLayout.setTag(null)
        swipeLayout = bindings[0] as SwipeLayout
        swipeLayout.setTag(null)
        this.itemLoadingSingle = bindings[8] as SingleLoadingItemBinding
        setContainedBinding(this.itemLoadingSingle)
        trailingText.setTag(null)
        balanceText.setTag(null)
        headerNetProgress.setTag(null)
        setRootTag(root)
        mCallback3 = IndexedClickListener(this, 3)
        mCallback1 = IndexedClickListener(this, 1)
        mCallback4 = IndexedClickListener(this, 4)
        mCallback2 = IndexedClickListener(this, 2)
        invalidateAll()
    }

    /**
     * Forwarding keeps LiveData observation in the included row tied to the same owner as this
     * row.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        itemLoadingSingle.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Marks the settlement group (0x8) dirty; 48 is the same id that setVariable routes here, and
     * requestRebind schedules executeBindings.
     */
    override fun setItemSettlement(ItemSettlement: Settlement?) {
        this.mItemSettlement = ItemSettlement
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (0x8).toLong()
        }
        notifyPropertyChanged(48)
        super.requestRebind()
    }

    /**
     * Marks the view model group (0x10) dirty, which also re-registers the state observers on the
     * next pass.
     */
    override fun setViewModel(ViewModel: SettlementsViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (0x10).toLong()
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Pending work exists while any own dirty bit is set or the included row still has pending
     * bindings.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (itemLoadingSingle.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * 0x20 is in the 0x28, 0x37 and 0x20 masks checked by executeBindings, so this single bit
     * forces every block, including listener setup.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        itemLoadingSingle.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId matches the ids passed to updateRegistration and updateLiveDataRegistration in
     * executeBindings; returning false means no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelStateGetValue(`object` as SettlementsState?, fieldId)
            }
            1 -> {
                return onChangeViewModelState(`object` as StateLiveData<SettlementsState>?, fieldId)
            }
            2 -> {
                return onChangePlDormeviaCoreBaseCommonStateViewModelState(`object` as CommonState?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0 marks the state value dirty; changes reported under any other property id are
     * ignored.
     */
    private fun onChangeViewModelStateGetValue(ViewModelStateGetValue: SettlementsState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Same object as local field 0 but watched as a CommonState, setting bit 0x4 instead.
     */
    private fun onChangePlDormeviaCoreBaseCommonStateViewModelState(ViewModelState: CommonState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelState(ViewModelState: StateLiveData<SettlementsState>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Returns false for unknown ids so the caller can tell the variable does not belong to this
     * layout.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            48 -> {
                setItemSettlement(variable as Settlement?)
            }
            83 -> {
                setViewModel(variable as SettlementsViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * sourceId is the index given to each IndexedClickListener in init. Nothing happens while
     * viewModel is null; once it is set, itemSettlement must be non-null or the !! throws.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val ItemSettlement = itemSettlement
                val ViewModel = viewModel

                if (ViewModel != null) {
                    ViewModel.updateSettlement(ItemSettlement!!, false)
                }
            }
            2 -> {
                val ItemSettlement = itemSettlement
                val ViewModel = viewModel

                if (ViewModel != null) {
                    ViewModel.updateSettlement(ItemSettlement!!, true)
                }
            }
            // The settlement is stored on the view model before the event fires, so whoever
            // handles the delete dialog finds it already set.
            3 -> {
                val ItemSettlement = itemSettlement
                val ViewModel = viewModel

                if (ViewModel != null) {
                    ViewModel.pendingSettlement = ItemSettlement!!
                    ViewModel.fireSingleEvent(SettlementsSingleEvent.ACTION_DELETE_DIALOG)
                }
            }
            // Requires the state LiveData to hold a value, since the chosen settlement is written
            // into that value before the open event fires.
            4 -> {
                val ItemSettlement = itemSettlement
                val ViewModel = viewModel

                if (ViewModel != null) {
                    ViewModel.state.value!!.latestChosenSettlement = ItemSettlement!!
                    ViewModel.fireSingleEvent(SettlementsSingleEvent.ACTION_OPEN_SETTLEMENT)
                }
            }
        }
    }

    /**
     * Flags are copied and cleared under the lock, so a change arriving during this pass sets
     * fresh bits and leads to another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // itemSettlement
        val ItemSettlement = itemSettlement
        // viewModel
        val ViewModel = viewModel
        // SettlementHelper.formatNumber(itemSettlement.borrowed) + ' ' + itemSettlement.currency.unitSymbol
        var SettlementHelperFormatNumberItemSettlementBorrowedItemSettlementCurrencyUnitSymbol: String? = null
        // itemSettlement.participantsCount + ' ' + people label
        var ItemSettlementParticipantsCountToStringTitle: String? = null
        // itemSettlement.active ? View.VISIBLE : View.GONE
        var ItemSettlementActiveViewVISIBLEViewGONE: Int = 0
        // itemSettlement.name
        var ItemSettlementName: String? = null
        // itemSettlement.id
        var ItemSettlementId: String? = null
        // itemSettlement.active ? View.GONE : View.VISIBLE
        var ItemSettlementActiveViewGONEViewVISIBLE: Int = 0
        // viewModel.state.value
        var ViewModelStateValue: SettlementsState? = null

        // 0x28 covers a changed settlement (0x8) or a full invalidate (0x20).
        if ((dirtyFlags and 0x28L) != 0L) {
            // itemSettlement.active
            var ItemSettlementActive = false
            if (ItemSettlement != null) {
                ItemSettlementActive = ItemSettlement.active
                ItemSettlementName = ItemSettlement.name
                ItemSettlementId = ItemSettlement.id
            }
            if (ItemSettlementActive) {
                dirtyFlags = dirtyFlags or 0x80L or 0x200L
            } else {
                dirtyFlags = dirtyFlags or 0x40L or 0x100L
            }

            // The trailing text is the formatted borrowed amount, a space, then the currency's
            // unit symbol; this line requires a non-null settlement whenever the block runs.
            SettlementHelperFormatNumberItemSettlementBorrowedItemSettlementCurrencyUnitSymbol = SettlementHelper.formatNumber(ItemSettlement!!.borrowed) + ' '.toString() + ItemSettlement.currency.unitSymbol

            val tvPeopleContext = headerNetProgress.context
            // Plural label: 1 uses people_one, 2 to 4 use people_few, 0 and 5 and up use
            // people_many. For example, 3 gets people_few but 22 gets people_many.
            if (ItemSettlement.participantsCount == 1) {
                ItemSettlementParticipantsCountToStringTitle = ItemSettlement.participantsCount.toString() + ' '.toString() + tvPeopleContext.getString(R.string.people_one)
            } else {
                var TitleTmp: String? = null
                if (2 <= ItemSettlement.participantsCount && ItemSettlement.participantsCount <= 4) {
                    TitleTmp = tvPeopleContext.getString(R.string.people_few)
                } else {
                    var Title2Tmp: String? = null
                    // The upper bound Integer.MAX_VALUE is always met, so this reduces to a count
                    // of 0 or at least 5.
                    if (ItemSettlement.participantsCount == 0 || 5 <= ItemSettlement.participantsCount && ItemSettlement.participantsCount <= Integer.MAX_VALUE) {
                        Title2Tmp = tvPeopleContext.getString(R.string.people_many)
                    }
                    TitleTmp = Title2Tmp
                }
                ItemSettlementParticipantsCountToStringTitle = ItemSettlement.participantsCount.toString() + ' '.toString() + TitleTmp
            }

            // itemSettlement.active ? View.VISIBLE : View.GONE
            if (ItemSettlementActive) {
                ItemSettlementActiveViewVISIBLEViewGONE = View.VISIBLE
            } else {
                ItemSettlementActiveViewVISIBLEViewGONE = View.GONE
            }
            // itemSettlement.active ? View.GONE : View.VISIBLE
            if (ItemSettlementActive) {
                ItemSettlementActiveViewGONEViewVISIBLE = View.GONE
            } else {
                ItemSettlementActiveViewGONEViewVISIBLE = View.VISIBLE
            }
        }
        // 0x37 covers the state value (0x1), state LiveData (0x2), CommonState (0x4), view model
        // (0x10) and full invalidate (0x20).
        if ((dirtyFlags and 0x37L) != 0L) {
            // viewModel.state
            val ViewModelState = ViewModel?.state
            // Re-registering on every view model change moves observation to the new state;
            // passing null drops the earlier listener.
            updateLiveDataRegistration(1, ViewModelState)
            ViewModelStateValue = ViewModelState?.value
            updateRegistration(0, ViewModelStateValue)
            // The same state value is registered under two local ids, so a change notifies both
            // handlers and sets both 0x1 and 0x4.
            updateRegistration(2, ViewModelStateValue)
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            root.setVisibility(ItemSettlementActiveViewGONEViewVISIBLE)
            footerLayout.setVisibility(ItemSettlementActiveViewVISIBLEViewGONE)
            // Passes the settlement id down so the loading row can tell which item it belongs to.
            this.itemLoadingSingle.setItemId(ItemSettlementId)
            TextViewBindingAdapter.setText(this.trailingText, SettlementHelperFormatNumberItemSettlementBorrowedItemSettlementCurrencyUnitSymbol)
            TextViewBindingAdapter.setText(this.balanceText, ItemSettlementName)
            TextViewBindingAdapter.setText(this.headerNetProgress, ItemSettlementParticipantsCountToStringTitle)
        }
        // Listeners do not depend on any variable, so they are attached only on a full invalidate.
        if ((dirtyFlags and 0x20L) != 0L) {
            this.root.setOnClickListener(mCallback2)
            this.contentLayout.setOnClickListener(mCallback4)
            this.headerLayout.setOnClickListener(mCallback3)
            this.footerLayout.setOnClickListener(mCallback1)
        }
        // The included row's state is set before executeBindingsOn so its pass sees the new value.
        if ((dirtyFlags and 0x37L) != 0L) {
            itemLoadingSingle.setState(ViewModelStateValue)
        }
        // Runs the included row's pending bindings right after this row's, keeping both in step.
        executeBindingsOn(itemLoadingSingle)
    }

    companion object {

        /**
         * Slot counts here must match the 17 used by mapBindings in the secondary constructor.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(17)
        private val sViewsWithIds: SparseIntArray
        init {
            // The include sits under parent slot 4 and its binding lands in slot 8, which init
            // casts to SingleLoadingItemBinding.
            sIncludes.setIncludes(4, arrayOf("item_loading_single"), intArrayOf(8), intArrayOf(R.layout.item_loading_single))
            // Views with ids but no bound expressions, mapped to slots 9 to 16 that the primary
            // constructor reads.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.iv_finish, 9)
            sViewsWithIds.put(R.id.tv_finish, 10)
            sViewsWithIds.put(R.id.iv_back, 11)
            sViewsWithIds.put(R.id.tv_back, 12)
            sViewsWithIds.put(R.id.iv_delete, 13)
            sViewsWithIds.put(R.id.tv_delete, 14)
            sViewsWithIds.put(R.id.iv_people_icon, 15)
            sViewsWithIds.put(R.id.separator, 16)
        }
    }
}
