/*
 * Binds the add-expense screen's views to an AddExpenseViewModel and its AddExpenseState in both
 * directions. Observed sources report changes through onFieldChange, which ORs one bit into
 * dirtyFlags; those sources are the state LiveData, the state object, its participant lists and
 * the toolbar binding. When requestRebind later runs executeBindings, it snapshots and clears
 * those bits and updates only the views whose masks match. Text typed into the title and
 * description fields flows back into the state through two InverseBindingListeners. Clicks and
 * amount edits are routed by source id to _internalCallbackOnClick and _internalCallbackInvoke,
 * and every read or write of dirtyFlags is synchronized on this.
 */
package app.settlements.databinding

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
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner

import java.text.DateFormat
import java.text.DecimalFormatSymbols
import java.util.Date

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
import androidx.recyclerview.widget.LinearLayoutManager
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

import pl.dormevia.core.base.BaseVisibleValidationResults
import pl.dormevia.core.base.CommonState
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.core.widget.DormeviaEditText
import pl.dormevia.core.widget.DormeviaRecyclerView
import pl.dormevia.settlements.data.model.Currency
import pl.dormevia.settlements.data.model.expense.Expense
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import pl.dormevia.settlements.data.model.participant.Participant
import pl.dormevia.settlements.data.model.settlement.Settlement
import pl.dormevia.settlements.feature.addexpense.AddExpenseActivity
import pl.dormevia.settlements.feature.addexpense.AddExpenseSingleEvent
import pl.dormevia.settlements.feature.addexpense.AddExpenseState
import pl.dormevia.settlements.feature.addexpense.AddExpenseViewModel
import pl.dormevia.settlements.util.SettlementHelper

import app.binding.bindTextWatcher
import app.binding.enableDecimalInput
import app.binding.setBottomMargin
import app.binding.layout.ItemToolbarBinding
import app.ui.callbacks.IndexedClickListener
import app.ui.callbacks.IntCallbackAction
import app.addexpense.AddExpenseValidationResults

/**
 * The 7 passed to the parent is the number of observable slots, matching localFieldId 0 through 6
 * in onFieldChange; each bindings index is the slot mapBindings filled for a view, with 19 and 20
 * holding the included toolbar and loading bindings.
 */
open class ActivityAddExpenseBindingImpl(component: DataBindingComponent?, root: View, bindings: Array<Any?>) : ActivityAddExpenseBinding(component, root, 7
, bindings[5] as DormeviaEditText
, bindings[11] as TextView
, bindings[10] as TextView
, bindings[3] as AppCompatImageView
, bindings[8] as AppCompatImageView
, bindings[13] as AppCompatImageView
, bindings[16] as TextView
, bindings[15] as TextView
, bindings[19] as ItemToolbarBinding
, bindings[6] as TextView
, bindings[4] as TextView
), IndexedClickListener.Listener, IntCallbackAction.Listener {
    /**
     * Pushes edits of titleEditText into the current state; it does nothing while the view model,
     * its LiveData or the LiveData's value is null.
     */
    private val titleTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val titleTextString = TextViewBindingAdapter.getTextString(titleEditText)
            val viewModel0 = mViewModel
            if (viewModel0 != null) {
                val stateLiveData = viewModel0.state
                if (stateLiveData != null) {
                    val stateValue = stateLiveData.value
                    if (stateValue != null) {
                        // Takes isInEditMode rather than true, so typing while not in edit mode
                        // leaves the flag false, or resets it to false.
                        stateValue.hasChangeOccurred = stateValue.isInEditMode
                        stateValue.title = titleTextString
                        // Field 77 reaches onChangeViewModelStateGetValue, which sets bit 0x1000;
                        // that bit matches mask 0x110a2, so the next pass writes the stored title
                        // back into titleEditText.
                        stateValue.notifyPropertyChanged(77)
                    }
                }
            }
        }
    }
    /**
     * Same flow as titleTextWatcher for descriptionEditText: the text is stored in the state's
     * description field.
     */
    private val descriptionTextWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val descriptionEditTextString = TextViewBindingAdapter.getTextString(descriptionEditText)
            val viewModel0 = mViewModel
            if (viewModel0 != null) {
                val stateLiveData = viewModel0.state
                if (stateLiveData != null) {
                    val stateValue = stateLiveData.value
                    if (stateValue != null) {
                        stateValue.hasChangeOccurred = stateValue.isInEditMode
                        stateValue.description = descriptionEditTextString
                        // Field 23 becomes bit 0x2000, which matches only mask 0x120a2, the
                        // description text update.
                        stateValue.notifyPropertyChanged(23)
                    }
                }
            }
        }
    }
    /**
     * Starts with every bit set; invalidateAll, called at the end of init, replaces this with
     * 0x10000. Bits 0x1 to 0x8000 each stand for one observed slot or property, and 0x10000 asks
     * for a full rebind.
     */
    private var dirtyFlags: Long = -1L
    private val rootLayout: LinearLayout
    /**
     * Included item_loading binding from slot 20; its state is set from commonState and its
     * bindings run at the end of executeBindings.
     */
    private val loadingLayout: LoadingItemBinding
    private val titleEditText: EditText
    private val payerContainer: RelativeLayout
    private val payerLabel: TextView
    private val participantsCountText: TextView
    private val participantsRecycler: DormeviaRecyclerView
    private val descriptionEditText: EditText
    private val dateContainer: RelativeLayout
    private val dateText: TextView
    /**
     * Each click listener carries a source id (3 for date, 4 for payer, 2 for the currency
     * caption) that _internalCallbackOnClick switches on.
     */
    private val dateClickListener: View.OnClickListener
    /**
     * Calls _internalCallbackInvoke with source id 1; it becomes amountInput's
     * onTextChangedListener on the first full binding pass.
     */
    private val amountChangedListener: Function0<Unit>
    private val payerClickListener: View.OnClickListener
    private val amountClearClickListener: View.OnClickListener


    /**
     * Passes the owner on to both included bindings so their LiveData observation follows the same
     * lifecycle as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarBinding.setLifecycleOwner(lifecycleOwner)
        loadingLayout.setLifecycleOwner(lifecycleOwner)

    }
    /**
     * mapBindings walks the view tree into 21 slots; sIncludes tells it which slots hold included
     * layouts so those get their own bindings.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 21, sIncludes, null))
    companion object {
        // Declares that the root view (slot 0) includes item_toolbar as slot 19 and item_loading
        // as slot 20, matching the casts of bindings[19] and bindings[20].
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(21)

        init {
            sIncludes.setIncludes(
                0, arrayOf("item_toolbar", "item_loading"), intArrayOf(19, 20), intArrayOf(pl.dormevia.R.layout.item_toolbar, pl.dormevia.R.layout.item_loading))
        }

    }
    init {

        this.amountInput.setTag(null)
        this.titleText.setTag(null)
        this.subtitleText.setTag(null)
        this.iconLeft.setTag(null)
        this.iconRight.setTag(null)
        this.iconClose.setTag(null)
        // Slot 0 is the root LinearLayout; the remaining views are assigned by their slot numbers
        // from mapBindings.
        this.rootLayout = bindings[0] as LinearLayout
        this.rootLayout.setTag(null)
        this.loadingLayout = bindings[20] as LoadingItemBinding
        // Registers the loading binding as a child of this one; the toolbar binding is passed to
        // the parent constructor instead.
        setContainedBinding(loadingLayout)
        this.titleEditText = bindings[1] as EditText
        this.titleEditText.setTag(null)
        this.payerContainer = bindings[12] as RelativeLayout
        this.payerContainer.setTag(null)
        this.payerLabel = bindings[14] as TextView
        this.payerLabel.setTag(null)
        this.participantsCountText = bindings[17] as TextView
        this.participantsCountText.setTag(null)
        this.participantsRecycler = bindings[18] as DormeviaRecyclerView
        this.participantsRecycler.setTag(null)
        this.descriptionEditText = bindings[2] as EditText
        this.descriptionEditText.setTag(null)
        this.dateContainer = bindings[7] as RelativeLayout
        this.dateContainer.setTag(null)
        this.dateText = bindings[9] as TextView
        this.dateText.setTag(null)
        this.footerText.setTag(null)
        this.summaryText.setTag(null)
        this.captionText.setTag(null)
        this.hintText.setTag(null)
        this.setRootTag(root)
        // listeners
        this.dateClickListener = IndexedClickListener(this, 3)
        this.amountChangedListener = IntCallbackAction(this, 1)
        this.payerClickListener = IndexedClickListener(this, 4)
        this.amountClearClickListener = IndexedClickListener(this, 2)

        // Must run last in init, because invalidateAll touches toolbarBinding and loadingLayout,
        // which have to be assigned first.
        invalidateAll()
    }
    /**
     * Setting the flags to exactly 0x10000 drops any other pending bits, which is harmless because
     * 0x10000 is in each property mask and also triggers the one-time listener setup in
     * executeBindings.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10000L
        }
        // Included bindings track their own dirty state, so they must be invalidated separately.
        toolbarBinding.invalidateAll()
        loadingLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty bits.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true
        }
        if (this.loadingLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only variable id 83 (the view model) is accepted; any other id returns false and changes
     * nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as AddExpenseViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x80 is in the outer mask 0x1ffbf, so a new view model makes the next pass re-read the
     * state and move every registration to the new objects.
     */
    override fun setViewModel(viewModel: AddExpenseViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        // Tells observers of this binding that the view model variable (id 83) changed.
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot used with updateRegistration in executeBindings: 0 checked list, 1
     * state LiveData, 2 the state as CommonState, 3 available list, 4 displayed participant list,
     * 5 the state object, 6 the toolbar. A true result means a dirty bit was set.
     */
    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) : Boolean{
        when (localFieldId) {
            0 -> {
                return onChangeViewModelStateCheckedExpenseParticipants(obj as ObservableArrayList<ExpenseParticipant>?, fieldId)
            }
            1 -> {
                return onChangeViewModelState(obj as StateLiveData<AddExpenseState>?, fieldId)
            }
            2 -> {
                return onChangePlDormeviaCoreBaseCommonStateViewModelState(obj as CommonState?, fieldId)
            }
            3 -> {
                return onChangeViewModelStateAvailableParticipants(obj as ObservableArrayList<ExpenseParticipant>?, fieldId)
            }
            4 -> {
                return onChangeViewModelStateIsInEditModeViewModelStateAvailableParticipantsViewModelStateCheckedExpenseParticipants(obj as ObservableArrayList<ExpenseParticipant>?, fieldId)
            }
            5 -> {
                return onChangeViewModelStateGetValue(obj as AddExpenseState?, fieldId)
            }
            6 -> {
                return onChangeToolbarLayout(obj as ItemToolbarBinding?, fieldId)
            }
        }
        return false
    }

    /**
     * Bit 0x4 leads to loadingLayout.setState through mask 0x100a6; the same state object is also
     * watched in slot 5 for its own properties.
     */
    private fun onChangePlDormeviaCoreBaseCommonStateViewModelState(Obj: CommonState?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x40 is left out of the outer mask 0x1ffbf, so a toolbar-only change skips the state
     * reads and ends at executeBindingsOn(toolbarBinding).
     */
    private fun onChangeToolbarLayout(Obj: ItemToolbarBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Field 0 means the LiveData now holds another value; bit 0x2 is in every state mask. The
     * other ids map to the same bits as in onChangeViewModelStateGetValue, so a property change
     * arriving here is handled the same way.
     */
    private fun onChangeViewModelState(Obj: StateLiveData<AddExpenseState>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x2L
                }
                return true
            }
            35 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x100L
                }
                return true
            }
            49 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x200L
                }
                return true
            }
            84 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x400L
                }
                return true
            }
            20 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x800L
                }
                return true
            }
            12 -> {
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x1 refreshes the participant count text (mask 0x100a3) and the participant list (mask
     * 0x101bb).
     */
    private fun onChangeViewModelStateCheckedExpenseParticipants(Obj: ObservableArrayList<ExpenseParticipant>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4 holds whichever list the recycler shows; bit 0x10 is only in the masks that rebuild
     * that list.
     */
    private fun onChangeViewModelStateIsInEditModeViewModelStateAvailableParticipantsViewModelStateCheckedExpenseParticipants(Obj: ObservableArrayList<ExpenseParticipant>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 rebuilds the participant list. State field 7 maps to the same bit, so a replaced
     * list is treated like a changed one.
     */
    private fun onChangeViewModelStateAvailableParticipants(Obj: ObservableArrayList<ExpenseParticipant>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Field 0 (bit 0x20) means the whole object changed and matches every state mask. Each other
     * id sets the bit of one view group; for example 56 sets 0x8000, which matches only mask
     * 0x180a2, so just the payer name is re-read and put into summaryText.
     */
    private fun onChangeViewModelStateGetValue(Obj: AddExpenseState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            35 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            77 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
                return true
            }
            84 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
            49 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            23 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
                return true
            }
            5 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
                return true
            }
            20 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
            56 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8000L
                }
                return true
            }
            12 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            7 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    /**
     * Works on a local snapshot of the flags: bits set by other threads during the pass wait for
     * the next pass. The bits ORed into the snapshot below are used later in this pass to choose
     * values.
     */
    public override fun executeBindings() {
        var dirtyFlagssnaphot: Long
        // Clearing under the same lock as the writers means no change reported between the read
        // and the reset can be lost.
        synchronized(this) {
            dirtyFlagssnaphot = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel0 = mViewModel
        var hasExpense = false
        var hasDate = false
        var stateTitle: String? = null
        var payerLabelColor = 0
        var stateDescription: String? = null
        var dateTextSpacing = 0.0f
        var payerTextSpacing = 0.0f
        var currencySymbol: String? = null
        var iconsVisibility = 0
        var participantsCountString: String? = null
        var stateAmount: String? = null
        var arrowText: String? = null
        var visibleValidationResults: BaseVisibleValidationResults? = null
        var stateValue: AddExpenseState? = null
        var dateLabelColor = 0
        var titleHintColor = 0
        var participantItemBinding: OnItemBindClass<ExpenseParticipant>? = null
        var date: Date? = null
        var inEditMode = false
        var payerName: String? = null
        var participantsCountColor = 0
        var commonState: AddExpenseState? = null
        var checkedParticipants: ObservableArrayList<ExpenseParticipant>? = null
        var validationResults: AddExpenseValidationResults? = null
        var toolbarViewModel: AddExpenseViewModel? = null
        var loadingVisibility = 0
        // Bits above 0x10000 only record which branch of a conditional expression was taken.
        if ((dirtyFlagssnaphot and 0x1ffbfL) != 0L) {
            // The LiveData and its value are read and re-registered on each pass, so observation
            // moves to a replaced view model or state instead of staying on the old one.
            val stateLiveData: StateLiveData<AddExpenseState>? = viewModel0?.state
            updateLiveDataRegistration(1, stateLiveData)
            stateValue = stateLiveData?.value
            updateRegistration(5, stateValue)
            if ((dirtyFlagssnaphot and 0x100a3L) != 0L) {
                checkedParticipants = stateValue?.checkedExpenseParticipants
                updateRegistration(0, checkedParticipants)
                // A null state or list counts as 0; with three checked participants the text is
                // the people string followed by ": 3".
                val checkedCount = checkedParticipants?.size ?: 0
                participantsCountString = participantsCountText.resources.getString(pl.dormevia.R.string.people) + ": " + checkedCount
            }
            if ((dirtyFlagssnaphot and 0x100a6L) != 0L) {
                // This is the same object as stateValue, registered again in slot 2 so that its
                // CommonState changes go to bit 0x4.
                commonState = stateValue
                updateRegistration(2, commonState)
            }
            if ((dirtyFlagssnaphot and 0x110a2L) != 0L && stateValue != null) {
                stateTitle = stateValue.title
            }
            val validationFlags = dirtyFlagssnaphot and 0x104a2L
            if (validationFlags != 0L) {
                visibleValidationResults = stateValue?.visibleValidationResults
                // Missing results are treated as valid: both the participant and title flags
                // default to false, which gives the normal colors.
                validationResults = visibleValidationResults as AddExpenseValidationResults?
                val participantsInvalid = validationResults?.participant ?: false
                val titleInvalid = validationResults?.title ?: false
                if (validationFlags != 0L) {
                    dirtyFlagssnaphot = dirtyFlagssnaphot or (if (participantsInvalid) 274877906944L else 137438953472L)
                }
                if ((dirtyFlagssnaphot and 0x104a2L) != 0L) {
                    dirtyFlagssnaphot = dirtyFlagssnaphot or (if (titleInvalid) 1099511627776L else 549755813888L)
                }
                // Invalid participants turn the count red; the title hint turns red when the title
                // is invalid and is otherwise black at 60% alpha.
                participantsCountColor = if (participantsInvalid) getColorFromResource(participantsCountText, pl.dormevia.R.color.dormevia_red)
                else getColorFromResource(participantsCountText, pl.dormevia.R.color.dormevia_black)
                titleHintColor = if (titleInvalid) getColorFromResource(titleEditText, pl.dormevia.R.color.dormevia_red)
                else getColorFromResource(titleEditText, pl.dormevia.R.color.dormevia_black_60_alpha)
            }
            if ((dirtyFlagssnaphot and 0x140a2L) != 0L && stateValue != null) {
                stateAmount = stateValue.amount
            }
            if ((dirtyFlagssnaphot and 0x120a2L) != 0L && stateValue != null) {
                stateDescription = stateValue.description
            }
            if ((dirtyFlagssnaphot and 0x180a2L) != 0L) {
                val payer: Participant? = stateValue?.payer
                // The payer name comes from SettlementHelper using summaryText's context; the
                // payer passed in may be null.
                payerName = SettlementHelper.getParticipantName(summaryText.context, payer)
            }
            if ((dirtyFlagssnaphot and 0x100a2L) != 0L) {
                val settlement: Settlement? = stateValue?.settlement
                val currency: Currency? = settlement?.currency
                // Null when the state, its settlement or its currency is null; the symbol is shown
                // in captionText.
                currencySymbol = currency?.unitSymbol
            }
            if ((dirtyFlagssnaphot and 0x105bbL) != 0L) {
                // Defaults to false when there is no state, so the screen then renders in its
                // read-only form.
                inEditMode = stateValue?.isInEditMode ?: false
                if ((dirtyFlagssnaphot and 0x101a2L) != 0L) {
                    dirtyFlagssnaphot = if (inEditMode) {
                        dirtyFlagssnaphot or 0x40000L or 0x100000L or 0x1000000L or 0x4000000L or 0x40000000L or 4294967296L
                    } else {
                        dirtyFlagssnaphot or 0x20000L or 0x80000L or 0x800000L or 0x2000000L or 0x20000000L or 2147483648L
                    }
                }
                if ((dirtyFlagssnaphot and 0x101bbL) != 0L) {
                    dirtyFlagssnaphot = dirtyFlagssnaphot or (if (inEditMode) 0x400000000L else 0x200000000L)
                }
                if ((dirtyFlagssnaphot and 0x105a2L) != 0L) {
                    dirtyFlagssnaphot = dirtyFlagssnaphot or (if (inEditMode) 0x40000000000L else 0x20000000000L)
                }
                if ((dirtyFlagssnaphot and 0x1000000000L) != 0L) {
                    dirtyFlagssnaphot = dirtyFlagssnaphot or (if (inEditMode) 70368744177664L else 35184372088832L)
                }
                // In edit mode the payer and date labels are full black, arrows show ">" and
                // spacing is added; otherwise labels are black at 50% alpha with no arrow and zero
                // margin.
                if ((dirtyFlagssnaphot and 0x101a2L) != 0L) {
                    payerLabelColor = getColorFromResource(payerLabel,
                        if (inEditMode) pl.dormevia.R.color.dormevia_black else pl.dormevia.R.color.dormevia_black_50_alpha)
                    dateTextSpacing = if (inEditMode) subtitleText.resources.getDimension(pl.dormevia.R.dimen.item_settlement_spacing) else 0.0f
                    // 8 is View.GONE and 0 is View.VISIBLE, so the three icons are hidden in edit
                    // mode and shown otherwise.
                    iconsVisibility = if (inEditMode) 8 else 0
                    arrowText = if (inEditMode) ">" else ""
                    dateLabelColor = getColorFromResource(dateText,
                        if (inEditMode) pl.dormevia.R.color.dormevia_black else pl.dormevia.R.color.dormevia_black_50_alpha)
                    payerTextSpacing = if (inEditMode) summaryText.resources.getDimension(pl.dormevia.R.dimen.item_settlement_spacing) else 0.0f
                }
            }
            val expenseFlags = dirtyFlagssnaphot and 0x101a2L
            if (expenseFlags != 0L) {
                val expense: Expense? = stateValue?.expense
                // A present expense sets bit 0x1000000000, which later chooses between the edit
                // and preview toolbar titles.
                hasExpense = expense != null
                if (expenseFlags != 0L) {
                    dirtyFlagssnaphot = dirtyFlagssnaphot or (if (hasExpense) 0x1000000000L else 0x800000000L)
                }
            }
            val dateFlags = dirtyFlagssnaphot and 0x108a2L
            if (dateFlags != 0L) {
                date = stateValue?.date
                // Sets the bit that lets the date be formatted later; without a date the subtitle
                // gets an empty string.
                hasDate = date != null
                if (dateFlags != 0L) {
                    dirtyFlagssnaphot = dirtyFlagssnaphot or (if (hasDate) 0x100000000000L else 0x80000000000L)
                }
            }
            val loadingFlags = dirtyFlagssnaphot and 0x102a2L
            if (loadingFlags != 0L) {
                val loading = stateValue?.isLoading ?: false
                if (loadingFlags != 0L) {
                    dirtyFlagssnaphot = dirtyFlagssnaphot or (if (loading) 4194304L else 2097152L)
                }
                // While loading, the title and description fields are set to GONE (8); otherwise
                // they are VISIBLE.
                loadingVisibility = if (loading) 8 else 0
            }
            if ((dirtyFlagssnaphot and 0x101bbL) != 0L && viewModel0 != null) {
                // Item binding used for each participant row when the recycler adapter is set.
                participantItemBinding = viewModel0.itemBindingClass
            }
            if ((dirtyFlagssnaphot and 0x10080L) != 0L && viewModel0 != null) {
                toolbarViewModel = viewModel0
            }
        }
        // Bit 0x200000000 is set only outside edit mode, so the checked list is read and
        // registered even when the count mask did not match.
        if ((dirtyFlagssnaphot and 0x200000000L) != 0L) {
            if (stateValue != null) {
                checkedParticipants = stateValue.checkedExpenseParticipants
            }
            updateRegistration(0, checkedParticipants)
        }
        // Bit 0x40000000000 is set only in edit mode, so the amount label turns red for an invalid
        // amount and is black otherwise; outside edit mode it is recolored below.
        val amountValidationFlags = dirtyFlagssnaphot and 0x40000000000L
        var amountLabelColor: Int
        if (amountValidationFlags != 0L) {
            if (stateValue != null) {
                visibleValidationResults = stateValue.visibleValidationResults
            }
            if (visibleValidationResults != null) {
                validationResults = visibleValidationResults as AddExpenseValidationResults
            }
            val amountInvalid = validationResults?.amount ?: false
            if (amountValidationFlags != 0L) {
                dirtyFlagssnaphot = dirtyFlagssnaphot or (if (amountInvalid) 268435456L else 134217728L)
            }
            amountLabelColor = getColorFromResource(hintText,
                if (amountInvalid) pl.dormevia.R.color.dormevia_red else pl.dormevia.R.color.dormevia_black)
        } else {
            amountLabelColor = 0
        }
        var participantsList: ObservableArrayList<ExpenseParticipant>?
        if ((dirtyFlagssnaphot and 0x400000000L) != 0L) {
            participantsList = stateValue?.availableParticipants
            updateRegistration(3, participantsList)
        } else {
            participantsList = null
        }
        var formattedDate: String? = null
        // DateFormat comes from the view model; this runs only when the state has a date.
        if ((dirtyFlagssnaphot and 0x100000000000L) != 0L) {
            val dateFormat: DateFormat? = viewModel0?.dateFormat
            formattedDate = dateFormat?.format(date)
        }
        // With an expense, edit mode gives edit_expense and read-only mode gives preview_expense;
        // without one, the block below replaces the title with new_expense.
        var toolbarTitle: String? = if ((dirtyFlagssnaphot and 0x1000000000L) != 0L)
            root.resources.getString(if (inEditMode) pl.dormevia.R.string.edit_expense else pl.dormevia.R.string.preview_expense)
        else null
        val participantsFlags = dirtyFlagssnaphot and 0x101bbL
        if (participantsFlags != 0L) {
            // Outside edit mode the recycler lists only the checked participants; whichever list
            // is chosen is watched in slot 4.
            if (!inEditMode) {
                participantsList = checkedParticipants
            }
            updateRegistration(4, participantsList)
        } else {
            participantsList = null
        }
        val editModeFlags = dirtyFlagssnaphot and 0x101a2L
        if (editModeFlags != 0L) {
            if (!hasExpense) {
                toolbarTitle = root.resources.getString(pl.dormevia.R.string.new_expense)
            }
        } else {
            toolbarTitle = null
        }
        val amountLabelFlags = dirtyFlagssnaphot and 0x105a2L
        if (amountLabelFlags != 0L) {
            // Outside edit mode the amount label is always black at 50% alpha, overriding the
            // validation color.
            if (!inEditMode) {
                amountLabelColor = getColorFromResource(hintText, pl.dormevia.R.color.dormevia_black_50_alpha)
            }
        } else {
            amountLabelColor = 0
        }
        val dateTextFlags = dirtyFlagssnaphot and 0x108a2L
        val dateString: String? = if (dateTextFlags != 0L) {
            // Without a date the subtitle is cleared to an empty string rather than left holding a
            // stale date.
            if (!hasDate) "" else formattedDate
        } else {
            null
        }
        if ((dirtyFlagssnaphot and 0x140a2L) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, stateAmount)
        }
        // Runs only on a full rebind: it installs listeners, the layout manager and the toolbar
        // options once rather than on every property change.
        if ((dirtyFlagssnaphot and 0x10000L) != 0L) {
            enableDecimalInput(this.amountInput, true)
            this.amountInput.onTextChangedListener = this.amountChangedListener
            // Hooks the inverse listeners so edits flow back into the state through
            // titleTextWatcher and descriptionTextWatcher.
            TextViewBindingAdapter.setTextWatcher(this.titleEditText, null, null, null, this.titleTextWatcher)
            this.participantsRecycler.layoutManager = LinearLayoutManager(this.participantsRecycler.context)
            TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, null, null, null, this.descriptionTextWatcher)
            // The toolbar hides back navigation and offers a close action.
            toolbarBinding.setAllowBack(false)
            toolbarBinding.setAllowClose(true)
            // Tapping the currency caption runs click source 2, which moves the caret to the end
            // of the amount.
            this.captionText.setOnClickListener(this.amountClearClickListener)
        }
        if (editModeFlags != 0L) {
            this.amountInput.isEnabled = inEditMode
            TextViewBindingAdapter.setText(this.titleText, arrowText)
            setBottomMargin(this.subtitleText, dateTextSpacing)
            this.iconLeft.visibility = iconsVisibility
            this.iconRight.visibility = iconsVisibility
            this.iconClose.visibility = iconsVisibility
            this.titleEditText.isEnabled = inEditMode
            // Android's setOnClickListener makes a view clickable, so isClickable must be set
            // after it for read-only mode to disable the container.
            this.payerContainer.setOnClickListener(this.payerClickListener)
            this.payerContainer.isClickable = inEditMode
            this.payerLabel.setTextColor(payerLabelColor)
            this.descriptionEditText.isEnabled = inEditMode
            this.dateContainer.setOnClickListener(this.dateClickListener)
            this.dateContainer.isClickable = inEditMode
            this.dateText.setTextColor(dateLabelColor)
            TextViewBindingAdapter.setText(this.footerText, arrowText)
            setBottomMargin(this.summaryText, payerTextSpacing)
            toolbarBinding.setTitleMiddle(toolbarTitle)
        }
        if ((dirtyFlagssnaphot and 0x10080L) != 0L) {
            // The same view model is given to all three text fields and to the toolbar, and is
            // replaced whenever the view model changes.
            bindTextWatcher(this.amountInput, true, toolbarViewModel)
            bindTextWatcher(this.titleEditText, true, toolbarViewModel)
            bindTextWatcher(this.descriptionEditText, true, toolbarViewModel)
            toolbarBinding.setViewModel(toolbarViewModel)
        }
        if (dateTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, dateString)
        }
        if ((dirtyFlagssnaphot and 0x100a6L) != 0L) {
            // The loading layout gets the same state object, seen as CommonState.
            this.loadingLayout.setState(commonState)
        }
        if ((dirtyFlagssnaphot and 0x110a2L) != 0L) {
            TextViewBindingAdapter.setText(this.titleEditText, stateTitle)
        }
        if ((dirtyFlagssnaphot and 0x104a2L) != 0L) {
            this.titleEditText.setHintTextColor(titleHintColor)
            this.participantsCountText.setTextColor(participantsCountColor)
        }
        if ((dirtyFlagssnaphot and 0x102a2L) != 0L) {
            this.titleEditText.visibility = loadingVisibility
            this.descriptionEditText.visibility = loadingVisibility
        }
        if ((dirtyFlagssnaphot and 0x100a3L) != 0L) {
            TextViewBindingAdapter.setText(this.participantsCountText, participantsCountString)
        }
        if (participantsFlags != 0L) {
            // The adapter takes the list chosen above (available or checked) and the view model's
            // item binding; a null list is passed when neither is set.
            BindingRecyclerViewAdapters.setAdapter(this.participantsRecycler, BindingCollectionAdapters.toItemBinding(participantItemBinding), participantsList, null, null, null, null)
        }
        if ((dirtyFlagssnaphot and 0x120a2L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionEditText, stateDescription)
        }
        if ((dirtyFlagssnaphot and 0x180a2L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, payerName)
        }
        if ((dirtyFlagssnaphot and 0x100a2L) != 0L) {
            TextViewBindingAdapter.setText(this.captionText, currencySymbol)
        }
        if (amountLabelFlags != 0L) {
            this.hintText.setTextColor(amountLabelColor)
        }
        // Included bindings run after this binding's own views are updated.
        executeBindingsOn(toolbarBinding)
        executeBindingsOn(this.loadingLayout)
    }

    /**
     * Handles amount edits: it reads the amount through the activity's binding and the activity's
     * view model, and always returns null.
     */
    final override fun _internalCallbackInvoke(sourceId: Int) : Unit? {
        if ((this.root.context as AddExpenseActivity?) != null) {
            val context0 = this.root.context as AddExpenseActivity
            val viewModel0 = context0.viewModel as AddExpenseViewModel
            val amount = (context0.binding as ActivityAddExpenseBinding).amountInput.text.toString()
            val amountText = (context0.binding as ActivityAddExpenseBinding).amountInput.text.toString()
            // The separator comes from the default locale; with '.' as the separator, "12.5" sends
            // true and "12" sends false to updateAmount.
            val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
            viewModel0.updateAmount(amount, amountText.contains(decimalSeparator))
        }
        return null
    }

    /**
     * Dispatches view clicks by listener id; payer and date taps become single events, and nothing
     * happens while the view model is null.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View){
        when (sourceId) {
            4 -> {
                val viewModel0 = this.mViewModel

                if (viewModel0 != null) {
                    viewModel0.fireSingleEvent(AddExpenseSingleEvent.ACTION_CHOOSE_PAYER)

                }
            }
            2 -> {
                if (this.amountInput != null) {
                    this.amountInput.text
                    if (this.amountInput.text != null) {
                        this.amountInput.text!!.length
                        // Moves the caret after the last character; for the text "45" the
                        // selection becomes 2.
                        this.amountInput.setSelection(this.amountInput.text!!.length)
                    }
                }

                }
            3 -> {
                val viewModel0 = this.mViewModel

                if (viewModel0 != null) {
                    viewModel0.fireSingleEvent(AddExpenseSingleEvent.ACTION_CHOOSE_DATE)

                }
            }
        }
    }
}
