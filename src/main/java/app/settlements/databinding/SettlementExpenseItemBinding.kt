/*
 * Binds one swipeable expense row of the settlement screen. It shows the title, a paid-by line
 * naming the payer, the amount in the settlement's currency, and a loading include keyed by the
 * expense id and driven by the screen state. Setters and observed changes OR bits into mDirtyFlags
 * and request a rebind, and executeBindings takes and clears them, refreshing only the views whose
 * masks match. The screen state is observed as LiveData, as its current value and again as
 * CommonState. Two click listeners send delete or open events back to SettlementInsidesViewModel.
 */
package app.settlements.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.ui.callbacks.IndexedClickListener
import androidx.databinding.adapters.TextViewBindingAdapter
import com.daimajia.swipe.SwipeLayout
import pl.dormevia.R
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesSingleEvent
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesState
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesViewModel
import pl.dormevia.settlements.util.SettlementHelper

/**
 * Slots 1 to 5 and 7 to 10 fill the parent's view fields; 3 is the number of observed-field slots,
 * matching onFieldChange cases 0 to 2.
 */
open class SettlementExpenseItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemExpenseBinding(
    bindingComponent, root, 3,
    bindings[9] as TextView?, bindings[2] as RelativeLayout?, bindings[1] as LinearLayout?,
    bindings[7] as AppCompatImageView?, bindings[10] as View?, bindings[4] as TextView?,
    bindings[8] as TextView?, bindings[3] as TextView?, bindings[5] as TextView?
), IndexedClickListener.ClickCallback {
    val mCallback20: View.OnClickListener
    val mCallback21: View.OnClickListener
    /**
     * Bits: 1 state value, 2 state LiveData, 4 state as CommonState, 8 expense, 16 view model, 32
     * state property 19, 64 full invalidation.
     */
    var mDirtyFlags = -1L
    val swipeLayout: SwipeLayout
    val loadingLayout: SingleLoadingItemBinding

    /**
     * 11 slots: 0 the swipe root, 1 to 5 tagged views, 6 the loading include, 7 to 10 views found
     * by id.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
    )

    init {
        rootLayout.setTag(null)
        containerLayout.setTag(null)
        swipeLayout = bindings[0] as SwipeLayout
        swipeLayout.setTag(null)
        loadingLayout = bindings[6] as SingleLoadingItemBinding
        setContainedBinding(loadingLayout)
        amountText.setTag(null)
        titleText.setTag(null)
        detailsText.setTag(null)
        setRootTag(root)
        // Source 1 is attached to containerLayout and source 2 to rootLayout during the
        // full-invalidation pass.
        mCallback20 = IndexedClickListener(this, 1)
        mCallback21 = IndexedClickListener(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return this.loadingLayout.hasPendingBindings()
    }

    /**
     * Masks: 123 every bit but CommonState (amount), 72 expense or full (title, payer, item id),
     * 87 value, LiveData, CommonState, model or full (loading state), 127 any bit. Example:
     * property 19 changes and sets bit 32, so only 123 and 127 match and just the amount text is
     * rebuilt.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        val expense = this.itemExpense
        val viewModel = this.viewModel
        val amountFlags = dirtyFlags and 123L
        var state: SettlementInsidesState? = null
        var parentSettlement: Settlement? = null
        var id: String? = null
        var participant: Participant? = null
        var participantName: String? = null
        var paidByText: String? = null
        var expenseTitle: String? = null
        var expenseAmount: String? = null

        // Since 72 lies inside 123, this block runs exactly when bit 8 or 64 is set.
        if (amountFlags != 0L && (dirtyFlags and 72L) != 0L) {
            id = expense?.id
            expenseTitle = expense?.name
            // the payer borrowed nothing and returned the whole expense amount
            for (p: ExpenseParticipant in (expense?.participants).orEmpty()) {
                // Example: an expense with borrowed 120 and participants A (borrowed 0, returned
                // 120) and B (borrowed 60, returned 0) gives A as payer. The first match wins,
                // floats are compared exactly, and with no match the name helper receives null.
                if (p.borrowed == 0f && p.returned == expense?.borrowed) {
                    participant = p.participant
                    break
                }
            }
            participantName = SettlementHelper.getParticipantName(this.detailsText.context, participant)

            paidByText = detailsText.resources.getString(R.string.paid_by) + ": " + participantName
        }

        // Registering the LiveData and its value again on every pass follows a swapped state
        // object and drops the old one.
        if ((dirtyFlags and 127L) != 0L) {
            val stateData = viewModel?.state
            updateLiveDataRegistration(1, stateData)
            val value = stateData?.value
            updateRegistration(0, value)
            // The value is registered a second time in slot 2 as CommonState, so one whole-object
            // change on it sets both bit 1 and bit 4.
            if ((dirtyFlags and 87L) != 0L) {
                state = value
                updateRegistration(2, state)
            }
            if (amountFlags != 0L) {
                parentSettlement = value?.currentSettlement

                // The amount is the expense's borrowed total formatted, then a space and the
                // current settlement's currency unit symbol, for example 120 followed by that
                // symbol.
                var amountString = SettlementHelper.formatNumber(expense?.borrowed!!)
                expenseAmount = amountString + " " + parentSettlement?.currency?.unitSymbol
            }
        }

        // A container tap leads to delete (sourceId 1) and a row tap leads to open (sourceId 2).
        if ((dirtyFlags and 64L) != 0L) {
            rootLayout.setOnClickListener(mCallback21);
            containerLayout.setOnClickListener(mCallback20);
        }

        if ((dirtyFlags and 72L) != 0L) {
            loadingLayout.setItemId(id);
            TextViewBindingAdapter.setText(titleText, expenseTitle)
            TextViewBindingAdapter.setText(detailsText, paidByText)
        }

        if ((dirtyFlags and 87L) != 0L) {
            loadingLayout.setState(state)
        }

        if (amountFlags != 0L) {
            TextViewBindingAdapter.setText(amountText, expenseAmount)
        }
        // The loading include binds only after it has received its item id and state in this pass.
        ViewDataBinding.executeBindingsOn(loadingLayout);
    }

    /**
     * Pending bits are replaced with 64; every mask in executeBindings includes 64, so all views
     * refresh.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        loadingLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(variableId: Int, data: Any?, fieldId: Int): Boolean {
        when (variableId) {
            0 -> return onChangeViewModelStateGetValue(data as SettlementInsidesState?, fieldId)
            1 -> return onChangeViewModelState(data as StateLiveData<SettlementInsidesState>?, fieldId)
            2 -> return onChangePlDormeviaCoreBaseCommonStateViewModelState(data as CommonState?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelStateGetValue(
        data: SettlementInsidesState?,
        fieldId: Int
    ): Boolean {
        // Field 0, the whole-object notification, marks the value bit; property 19 marks only bit
        // 32, which refreshes just the amount.
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
                return true
            }
            19 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 32L }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelState(
        data: StateLiveData<SettlementInsidesState>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags  or 2L }
                return true
            }
        }
        return false
    }

    private fun onChangePlDormeviaCoreBaseCommonStateViewModelState(
        data: CommonState?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
                return true
            }
        }
        return false
    }

    /**
     * Bit 8 makes the next pass recompute title, payer, item id and amount from the new expense.
     */
    override fun setItemExpense(expense: Expense?) {
        this.mItemExpense = expense
        synchronized(this) { mDirtyFlags = mDirtyFlags or 8L }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Id 41 goes to the expense and 83 to the view model; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (41 == variableId) {
            setItemExpense(variable as Expense?)
        } else {
            if (83 != variableId) {
                return false
            }
            setViewModel(variable as SettlementInsidesViewModel?)
        }
        return true
    }

    override fun setViewModel(viewModell: SettlementInsidesViewModel?) {
        this.mViewModel = viewModell
        synchronized(this) { mDirtyFlags = mDirtyFlags or 16L }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Without a view model either tap is ignored. Each branch stores the expense on the model or
     * its current state before firing, so the event's handler can read which expense was tapped.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val expense = this.itemExpense
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.pendingExpense = expense;
                    viewModel.fireSingleEvent(SettlementInsidesSingleEvent.ACTION_DELETE_DIALOG);
                }
            }

            2 -> {
                val expense = this.itemExpense
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.state.getValue()!!.latestChosenExpense = expense;
                    viewModel.fireSingleEvent(SettlementInsidesSingleEvent.ACTION_OPEN_EXPENSE);
                }

            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            // Slot 2, the container, includes item_loading_single into slot 6.
            sIncludes = ViewDataBinding.IncludedLayouts(11)
            sIncludes!!.setIncludes(2, arrayOf("item_loading_single"), intArrayOf(6), intArrayOf(R.layout.item_loading_single))

            // These untagged views are found by id and placed in slots 7 to 10.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.iv_delete, 7)
            sViewsWithIds!!.put(R.id.tv_delete, 8)
            sViewsWithIds!!.put(R.id.amount_chevron_tv, 9)
            sViewsWithIds!!.put(R.id.separator, 10)
        }
    }


}
