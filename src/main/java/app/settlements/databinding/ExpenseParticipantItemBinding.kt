/*
 * Binds one participant row of the add-expense list to an AddExpenseViewModel and that row's
 * ExpenseParticipant. It shows the name, initials, avatar colour, email and borrowed amount, and
 * switches icons, layouts, item height and swipe by whether the row is checked, is the payer, is
 * returned and whether the state is in edit mode. Setters and the observable change hooks only OR
 * bits into mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears
 * those bits, recomputes only the values whose masks are hit, and writes them to the views. Edits
 * to the amount field and taps on the left and right layouts come back through the two internal
 * callback methods, which change the shared AddExpenseState and fire single events on the view
 * model.
 */
package app.settlements.databinding

import android.app.Activity
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.enableDecimalInput
import app.ui.callbacks.IndexedClickListener
import app.ui.callbacks.IntCallbackAction
import com.daimajia.swipe.SwipeLayout
import java.text.DecimalFormatSymbols
import pl.dormevia.R
import pl.dormevia.core.base.CommonSingleEvent
import pl.dormevia.core.util.StateLiveData
import pl.dormevia.core.util.TextUtils
import pl.dormevia.core.widget.DormeviaEditText
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import pl.dormevia.settlements.feature.addexpense.AddExpenseState
import pl.dormevia.settlements.feature.addexpense.AddExpenseViewModel
import pl.dormevia.settlements.util.SettlementHelper

/**
 * Takes the views that mapBindings collected and hands the named ones to the base class by array
 * index. The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange.
 * Slot 0 (swipe layout), slot 5 (initials) and slot 16 (divider) are read in init instead.
 */
class ExpenseParticipantItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemExpenseParticipantBinding(
    bindingComponent,
    root,
    4,
    bindings[20] as RelativeLayout?,
    bindings[7] as RelativeLayout?,
    bindings[13] as LinearLayout?,
    bindings[3] as RelativeLayout?,
    bindings[2] as RelativeLayout?,
    bindings[1] as LinearLayout?,
    bindings[4] as AppCompatImageView?,
    bindings[8] as AppCompatImageView?,
    bindings[17] as AppCompatImageView?,
    bindings[9] as AppCompatImageView?,
    bindings[21] as View?,
    bindings[19] as RelativeLayout?,
    bindings[14] as DormeviaEditText?,
    bindings[15] as TextView?,
    bindings[12] as TextView?,
    bindings[18] as TextView?,
    bindings[10] as TextView?,
    bindings[11] as TextView?,
    bindings[6] as AppCompatImageView?
), IntCallbackAction.IntCallback, IndexedClickListener.ClickCallback {

    /**
     * Used when inflating: mapBindings walks root and fills a 22-slot array, using viewIdIndexes
     * to place views that only have ids.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 22, null, viewIdIndexes)
    )

    // bits of the bindings that still have to be executed
    var mDirtyFlags: Long = -1L

    // views
    val swipeLayout: SwipeLayout
    val divider: View
    val initialsText: TextView

    // listeners
    val amountChangedCallback: () -> Unit
    /**
     * Routes taps on leftLayout to _internalCallbackOnClick with source id 2.
     */
    val selectClickListener: View.OnClickListener
    /**
     * Routes taps on rightLayout to _internalCallbackOnClick with source id 1.
     */
    val returnedClickListener: View.OnClickListener

    /**
     * Clears the tags the layout left on bound views and tags the root with this binding. It
     * builds the three callbacks with the source ids the internal callback methods switch on: 3
     * for amount text changes, 2 for select, 1 for returned. invalidateAll comes last so the first
     * executeBindings runs every group, including the one that attaches these listeners.
     */
    init {
        contentLayout.setTag(null)
        rootLayout.setTag(null)
        detailsLayout.setTag(null)
        leftLayout.setTag(null)
        rightLayout.setTag(null)
        avatarIcon.setTag(null)
        checkIcon.setTag(null)
        editIcon.setTag(null)
        swipeLayout = bindings[0] as SwipeLayout
        swipeLayout.setTag(null)
        divider = bindings[16] as View
        divider.setTag(null)
        initialsText = bindings[5] as TextView
        initialsText.setTag(null)
        amountInput.setTag(null)
        nameText.setTag(null)
        shareText.setTag(null)
        statusText.setTag(null)
        totalText.setTag(null)
        deleteIcon.setTag(null)
        setRootTag(root)
        amountChangedCallback = IntCallbackAction(this, 3)
        selectClickListener = IndexedClickListener(this, 2)
        returnedClickListener = IndexedClickListener(this, 1)
        invalidateAll()
    }

    // recalculates the expense total after this participant's share was edited
    override fun _internalCallbackInvoke(sourceId: Int): Unit? {
        // Without a view model an edit to the amount changes nothing.
        val viewModel = mViewModel
        val itemParticipant = mItemParticipant
        if (viewModel != null) {
            val amount = amountInput
            if (amount != null && amountInput.text != null) {
                val textValue = amountInput.text.toString()
                // The flag stays true while the total is rewritten and goes back to false
                // afterwards, also when parsing fails, because the catch swallows the error.
                val value = viewModel.state.value!!
                value.recalculateOrderAmountCalled = true
                try {
                    val numberFormat = TextUtils.numberFormat
                    // The new total is the state total minus this row's old share plus the typed
                    // share. Example: amount "100", borrowed 30, typed "45" gives othersTotal 70
                    // and a new total of 115. The old share goes through format and parse, so the
                    // value subtracted is the one the number format produces.
                    val othersTotal = numberFormat.parse(viewModel.state.value!!.amount).toFloat() -
                        numberFormat.parse(numberFormat.format(itemParticipant.borrowed)).toFloat()
                    val newBorrowed = numberFormat.parse(textValue).toFloat()
                    value.amount = SettlementHelper.formatNumber(othersTotal + newBorrowed)
                    // Stored only after the amount is set, so text that can't be parsed leaves
                    // the share unchanged.
                    itemParticipant.borrowed = newBorrowed
                    // UPDATE_BINDING fires only when every parse succeeded.
                    viewModel.fireSingleEvent(CommonSingleEvent.UPDATE_BINDING)
                } catch (e: Exception) {
                    // an amount that can't be parsed leaves the totals as they were
                }
                value.recalculateOrderAmountCalled = false
            }
        }
        return null
    }

    // 1: marks the participant's share as returned, 2: toggles the participant in the expense
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        when (sourceId) {
            1 -> {
                val viewModel = mViewModel
                val itemParticipant = mItemParticipant
                if (viewModel != null) {
                    // Marking a share returned happens only while an existing expense is being
                    // edited; otherwise the tap does nothing.
                    if (viewModel.state.value!!.expenseToEdit != null) {
                        viewModel.fireSingleEvent(CommonSingleEvent.SHOW_LOADING_DIALOG)
                        // executeBindings treats a share as returned when returned equals
                        // borrowed, so this marks it fully returned.
                        itemParticipant.returned = itemParticipant.borrowed
                        // Writes the same object back at its own index in the checked list, so the
                        // ObservableArrayList reports a change to its observers. Then it saves
                        // with false.
                        val index = viewModel.state.value!!.checkedExpenseParticipants.indexOf(itemParticipant)
                        viewModel.state.value!!.checkedExpenseParticipants[index] = itemParticipant
                        viewModel.saveExpense(false)
                    }
                }
            }
            2 -> {
                val viewModel = mViewModel
                val itemParticipant = mItemParticipant
                if (viewModel != null) {
                    val value = viewModel.state.value!!
                    // The payer's row can't be toggled, and toggling only happens in edit mode.
                    if (value.paidByParticipant.id != itemParticipant.participant.id && value.isInEditMode) {
                        // A participant already in the list is removed and any other is added.
                        // contains and remove go by equals, while the inner check compares
                        // participant ids.
                        if (value.checkedExpenseParticipants.contains(itemParticipant)) {
                            if (value.checkedExpenseParticipants.any { it.participant.id == itemParticipant.participant.id }) {
                                value.checkedExpenseParticipants.remove(itemParticipant)
                            } else {
                                value.checkedExpenseParticipants.add(itemParticipant)
                            }
                        } else {
                            value.checkedExpenseParticipants.add(itemParticipant)
                        }
                        val amount = value.amount
                        // Re-submits the current total to updateAmount, together with whether it
                        // contains the default locale's decimal separator.
                        viewModel.updateAmount(amount, amount.contains(DecimalFormatSymbols.getInstance().decimalSeparator))
                        // The guard above guarantees isInEditMode is true here, so this always
                        // marks the state as changed.
                        value.hasChangeOccurred = value.isInEditMode
                        viewModel.fireSingleEvent(CommonSingleEvent.UPDATE_BINDING)
                        viewModel.fireSingleEvent(CommonSingleEvent.VALIDATE, false)
                    }
                }
            }
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so changes that arrive during the bind form
     * a new pending set. Each view group is recomputed and written only when its mask meets the
     * bits. 0x100 comes from invalidateAll, 0x8 from a new participant, 0x10 from a new view
     * model, and 0x1, 0x2, 0x4, 0x20, 0x40 and 0x80 from the change hooks. Bits ORed in inside
     * this method only pick branches further down.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemParticipant = mItemParticipant
        val viewModel = mViewModel
        // The amount text group (0x188) runs for invalidateAll, a new participant, or participant
        // field 10.
        val amountFlags = dirtyFlags and 0x188L
        val amountFocused: Boolean
        if (amountFlags != 0L) {
            val decimalSeparator = DecimalFormatSymbols.getInstance().decimalSeparator.toString()
            val contains = amountInput.text.toString().contains(decimalSeparator)
            if (amountFlags != 0L) {
                dirtyFlags = if (contains) dirtyFlags or 68719476736L else dirtyFlags or 34359738368L
            }
            // The field counts as focused only when its text holds the locale decimal separator
            // and the Activity's current focus is the amount input. Root's context must be an
            // Activity for these casts.
            val hasFocus = contains && (root.context as Activity).currentFocus != null
            if (dirtyFlags and 0x188L != 0L) {
                dirtyFlags = if (hasFocus) dirtyFlags or 65536L else dirtyFlags or 32768L
            }
            amountFocused = hasFocus && (root.context as Activity).currentFocus!!.id == amountInput.id
        } else {
            amountFocused = false
        }
        var isReturned = false
        var isNotReturned = false
        var participantName: String? = null
        var email: String? = null
        var emailMissing = false
        var participantId: String? = null
        var avatarColor = 0
        var participantInitials: String? = null
        var amountText: String? = null
        if (dirtyFlags and 0x1ffL != 0L) {
            if (dirtyFlags and 0x17eL != 0L) {
                // Returned means returned equals borrowed and borrowed is non-zero, so a row with
                // 0 borrowed and 0 returned is not returned.
                isReturned = itemParticipant.returned == itemParticipant.borrowed && itemParticipant.borrowed != 0f
                if (dirtyFlags and 0x13eL != 0L) {
                    dirtyFlags = if (isReturned) dirtyFlags or 1073741824L else dirtyFlags or 536870912L
                }
                val participant = itemParticipant.participant
                isNotReturned = !isReturned
                if (dirtyFlags and 0x17eL != 0L) {
                    dirtyFlags = if (isNotReturned) dirtyFlags or 17592186044416L else dirtyFlags or 8796093022208L
                }
                participantId = participant?.id
                // Name, initials and avatar colour refresh only on invalidateAll or a new
                // participant (0x108).
                if (dirtyFlags and 0x108L != 0L) {
                    var hexBgColor: String? = null
                    if (participant != null) {
                        hexBgColor = participant.hexBgColor
                        participantInitials = participant.initials
                    }
                    participantName = SettlementHelper.getParticipantName(statusText.context, participant)
                    // parseColor throws on a string it does not accept.
                    avatarColor = Color.parseColor(hexBgColor)
                }
                val emailFlags = dirtyFlags and 0x13eL
                if (emailFlags != 0L) {
                    email = participant?.email
                    // emailMissing covers only a null email. An empty one is caught by the
                    // emailEmpty line below, through the non-null bit set here.
                    emailMissing = email == null
                    if (emailFlags != 0L) {
                        dirtyFlags = if (emailMissing) {
                            dirtyFlags or 0x400000000L
                        } else {
                            dirtyFlags or 0x200000000L
                        }
                    }
                }
            }
            if (dirtyFlags and 0x188L != 0L) {
                // The focus state decides how the share is formatted, and a null participant shows
                // 0.
                amountText = SettlementHelper.formatNumberWithComma(
                    itemParticipant?.borrowed ?: 0F, amountFocused
                )
            }
        }
        var value: AddExpenseState? = null
        var checkedVisibility = 0
        var uncheckedVisibility = 0
        var readOnlyVisibility = 0
        var editModeVisibility = 0
        var itemHeight = 0f
        var detailsVisibility = 0
        var unitSymbol: String? = null
        var notEditMode = false
        var payerVisibility = 0
        var notPayer = false
        var inEditMode = false
        // Re-registering the state LiveData (slot 1), its value (slot 2) and the checked list
        // (slot 0) on each pass keeps observers on whatever objects the view model holds now. A
        // null view model unregisters them.
        if (dirtyFlags and 0x17fL != 0L) {
            val state = viewModel?.state
            updateLiveDataRegistration(1, state)
            value = state?.value
            updateRegistration(2, value)
            val checkedFlags = dirtyFlags and 0x11fL
            if (checkedFlags != 0L) {
                val checkedExpenseParticipants = value?.checkedExpenseParticipants
                updateRegistration(0, checkedExpenseParticipants)
                // Membership goes by equals. A checked row shows rootLayout and checkIcon, and an
                // unchecked row shows editIcon.
                val isChecked = checkedExpenseParticipants?.contains(itemParticipant) ?: false
                if (checkedFlags != 0L) {
                    dirtyFlags = if (isChecked) dirtyFlags or 67108864L else dirtyFlags or 33554432L
                }
                val isUnchecked = !isChecked
                checkedVisibility = if (isChecked) View.VISIBLE else View.GONE
                if (dirtyFlags and 0x11fL != 0L) {
                    dirtyFlags = if (isUnchecked) dirtyFlags or 1024L else dirtyFlags or 512L
                }
                uncheckedVisibility = if (!isUnchecked) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x17eL != 0L) {
                val paidByParticipantId = value?.paidByParticipant?.id
                // A row is the payer's when both ids are non-null and equal.
                val isPayer = paidByParticipantId != null && paidByParticipantId == participantId
                if (dirtyFlags and 0x15eL != 0L) {
                    dirtyFlags = if (isPayer) dirtyFlags or 4194304L else dirtyFlags or 2097152L
                }
                notPayer = !isPayer
                if (dirtyFlags and 0x17eL != 0L) {
                    dirtyFlags = if (notPayer) {
                        dirtyFlags or 16777216L
                    } else {
                        dirtyFlags or 8388608L
                    }
                }
                // deleteIcon is shown only on the payer's row.
                payerVisibility = if (dirtyFlags and 0x15eL != 0L && !isPayer) View.GONE else View.VISIBLE
            }
            if (dirtyFlags and 0x116L != 0L) {
                unitSymbol = value?.parentSettlement?.currency?.unitSymbol
            }
            val editModeFlags = dirtyFlags and 0x136L
            if (editModeFlags != 0L) {
                inEditMode = value?.isInEditMode ?: false
                if (editModeFlags != 0L) {
                    dirtyFlags = if (inEditMode) {
                        dirtyFlags or 0x40000L or 0x4000000000L or 0x10000000000L
                    } else {
                        dirtyFlags or 0x20000L or 0x2000000000L or 0x8000000000L
                    }
                }
                readOnlyVisibility = if (inEditMode) View.GONE else View.VISIBLE
                notEditMode = !inEditMode
                // The height comes from one of two dimension resources chosen by edit mode and is
                // applied to the swipe layout further down.
                itemHeight = swipeLayout.resources.getDimension(if (inEditMode) R.dimen.item_participant_height else R.dimen.item_participant_to_add_height)
                editModeVisibility = if (inEditMode) View.VISIBLE else View.GONE
                if (dirtyFlags and 0x136L != 0L) {
                    dirtyFlags =
                        if (notEditMode) dirtyFlags or 4398046511104L else dirtyFlags or 2199023255552L
                }
                detailsVisibility = if (notEditMode) View.VISIBLE else View.GONE
            }
        }
        // True only when the email is present but has length 0; a null email is added at the
        // emailMissing check below.
        var emailEmpty = dirtyFlags and 0x200000000L != 0L && (email?.length ?: 0) == 0
        // Runs when the bits set above for isReturned, isNotReturned or notPayer are present. It
        // re-reads the edit mode from the state, so the swipe and divider decisions below have it
        // even when the 0x136 group did not run.
        if (dirtyFlags and 0x100041000000L != 0L) {
            if (value != null) {
                inEditMode = value.isInEditMode
            }
            if (dirtyFlags and 0x136L != 0L) {
                dirtyFlags = if (inEditMode) {
                    dirtyFlags or 0x40000L or 0x4000000000L or 0x10000000000L
                } else {
                    dirtyFlags or 0x20000L or 0x2000000000L or 0x8000000000L
                }
            }
            if (dirtyFlags and 0x100040000000L != 0L) {
                notEditMode = !inEditMode
                if (dirtyFlags and 0x136L != 0L) {
                    dirtyFlags = if (!notEditMode) {
                        dirtyFlags or 2199023255552L
                    } else {
                        dirtyFlags or 4398046511104L
                    }
                }
            }
        }
        val swipeFlags = dirtyFlags and 0x17eL
        var canMarkReturned = false
        var returnActionVisibility = 0
        if (swipeFlags != 0L) {
            // contentLayout shows only in edit mode, and only on a row that is not the payer's.
            val showReturnAction = if (notPayer) inEditMode else false
            // Marking a share returned is possible only outside edit mode, for a share not yet
            // returned.
            canMarkReturned = if (isNotReturned) notEditMode else false
            if (swipeFlags != 0L) {
                dirtyFlags = if (showReturnAction) dirtyFlags or 4096L else dirtyFlags or 2048L
            }
            if (dirtyFlags and 0x17eL != 0L) {
                dirtyFlags = if (canMarkReturned) {
                    dirtyFlags or 1048576L
                } else {
                    dirtyFlags or 524288L
                }
            }
            returnActionVisibility = if (showReturnAction) View.VISIBLE else View.GONE
        }
        val returnedFlags = dirtyFlags and 0x13eL
        var dividerVisibility = 0
        if (returnedFlags != 0L) {
            // from here on notEditMode also requires the share to be returned
            if (!isReturned) {
                notEditMode = false
            }
            if (emailMissing) {
                emailEmpty = true
            }
            if (returnedFlags != 0L) {
                dirtyFlags = if (notEditMode) dirtyFlags or 4294967296L else dirtyFlags or 2147483648L
            }
            if (dirtyFlags and 0x13eL != 0L) {
                dirtyFlags = if (emailEmpty) dirtyFlags or 0x4000L else dirtyFlags or 0x2000L
            }
            // Example: in read-only mode with returned = borrowed = 20 the divider shows. While
            // editing, or with 10 of 20 returned, it is hidden.
            dividerVisibility = if (notEditMode) View.VISIBLE else View.GONE
        } else {
            emailEmpty = false
        }
        // Bit 0x2000 is set just above when the email is not empty, so the edit mode is re-read
        // for the hide-email decision.
        if (dirtyFlags and 0x2000L != 0L) {
            if (value != null) {
                inEditMode = value.isInEditMode
            }
            if (dirtyFlags and 0x136L != 0L) {
                dirtyFlags = if (inEditMode) {
                    dirtyFlags or 0x40000L or 0x4000000000L or 0x10000000000L
                } else {
                    dirtyFlags or 0x20000L or 0x2000000000L or 0x8000000000L
                }
            }
        }
        // Left swipe is on only for a non-payer whose share isn't returned, outside edit mode.
        // Example: read-only, borrowed 20, returned 0, not the payer gives true. The same row in
        // edit mode, or the payer's row, gives false.
        val leftSwipeEnabled = if (dirtyFlags and 0x17eL != 0L) {
            if (!canMarkReturned) false else notPayer
        } else {
            false
        }
        val emailVisibilityFlags = dirtyFlags and 0x13eL
        var emailVisibility = 0
        if (emailVisibilityFlags != 0L) {
            // The email line hides when the email is null or empty, or while in edit mode.
            val hideEmail = if (emailEmpty) true else inEditMode
            if (emailVisibilityFlags != 0L) {
                dirtyFlags = if (hideEmail) dirtyFlags or 268435456L else dirtyFlags or 134217728L
            }
            emailVisibility = if (hideEmail) View.GONE else View.VISIBLE
        }
        if (dirtyFlags and 0x17eL != 0L) {
            contentLayout.visibility = returnActionVisibility
            val layout = swipeLayout
            layout.setLeftSwipeEnabled(leftSwipeEnabled)
        }
        if (dirtyFlags and 0x11fL != 0L) {
            rootLayout.visibility = checkedVisibility
            checkIcon.visibility = checkedVisibility
            editIcon.visibility = uncheckedVisibility
        }
        if (dirtyFlags and 0x136L != 0L) {
            detailsLayout.visibility = detailsVisibility
            val view: View = swipeLayout
            val layoutParams = view.layoutParams
            // getDimension returns pixels as a float, and toInt truncates it before it becomes the
            // swipe layout's height.
            layoutParams.height = itemHeight.toInt()
            view.layoutParams = layoutParams
            // The amount can be typed only in edit mode.
            amountInput.isEnabled = inEditMode
            statusText.visibility = editModeVisibility
            totalText.visibility = readOnlyVisibility
        }
        // Only the 0x100 bit reaches this block. No setter or change hook sets it, so the
        // listeners and the decimal input filter are attached on the bind after init and again
        // after each invalidateAll.
        if (dirtyFlags and 0x100L != 0L) {
            leftLayout.setOnClickListener(selectClickListener)
            rightLayout.setOnClickListener(returnedClickListener)
            enableDecimalInput(amountInput, true)
            amountInput.onTextChangedListener = amountChangedCallback
        }
        if (dirtyFlags and 0x108L != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 8) {
                avatarIcon.setColorFilter(avatarColor)
            }
            TextViewBindingAdapter.setText(initialsText, participantInitials)
            // shareText gets the email, while statusText and totalText both get the name; edit
            // mode decides which of the two is visible.
            TextViewBindingAdapter.setText(shareText, email)
            TextViewBindingAdapter.setText(statusText, participantName)
            TextViewBindingAdapter.setText(totalText, participantName)
        }
        if (dirtyFlags and 0x13eL != 0L) {
            divider.visibility = dividerVisibility
            shareText.visibility = emailVisibility
        }
        if (dirtyFlags and 0x188L != 0L) {
            TextViewBindingAdapter.setText(amountInput, amountText)
        }
        if (dirtyFlags and 0x116L != 0L) {
            // nameText shows the settlement currency's unit symbol.
            TextViewBindingAdapter.setText(nameText, unitSymbol)
        }
        if (dirtyFlags and 0x15eL != 0L) {
            deleteIcon.visibility = payerVisibility
        }
    }

    /**
     * mDirtyFlags starts at -1, so this reports true until the first executeBindings clears it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces any pending bits with 0x100 alone. Every group mask in executeBindings includes
     * 0x100, so every group recomputes.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 the checked list, 1 the state
     * LiveData, 2 the state value, 3 the participant. Returning true tells the base class a bit
     * was set and a rebind is due.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelStateCheckedExpenseParticipants(
                `object` as ObservableArrayList<ExpenseParticipant>?,
                fieldId
            )
            1 -> onChangeViewModelState(`object` as StateLiveData<AddExpenseState>?, fieldId)
            2 -> onChangeViewModelStateGetValue(`object` as AddExpenseState?, fieldId)
            3 -> onChangeItemParticipant(`object` as ExpenseParticipant?, fieldId)
            else -> false
        }
    }

    /**
     * Registers the participant in slot 3 so its property changes reach onChangeItemParticipant.
     * It then marks bit 8 (the amount, name and returned groups) and asks for a rebind.
     */
    override fun setItemParticipant(itemParticipant: ExpenseParticipant?) {
        updateRegistration(3, itemParticipant)
        mItemParticipant = itemParticipant
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    /**
     * Only bit 16 is set here; the state LiveData is registered later in executeBindings, not in
     * this setter.
     */
    override fun setViewModel(viewModel: AddExpenseViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    // 44 is the itemParticipant variable, 83 the viewModel variable
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            44 -> setItemParticipant(variable as ExpenseParticipant?)
            83 -> setViewModel(variable as AddExpenseViewModel?)
            else -> return false
        }
        return true
    }

    /**
     * Field 0 (the whole object) sets bit 8 and refreshes everything tied to the participant.
     * Field 10 sets only bit 128, which among all the masks falls only in the amount text group
     * 0x188.
     */
    private fun onChangeItemParticipant(
        itemParticipant: ExpenseParticipant?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                return true
            }
            10 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 128
                }
                return true
            }
        }
        return false
    }

    /**
     * Bit 2 (field 0) reaches every group that reads the state. Bit 32 refreshes the edit-mode,
     * email/divider and swipe groups, bit 64 the delete-icon and swipe groups, and bit 1 only the
     * checked icons.
     */
    private fun onChangeViewModelState(state: StateLiveData<AddExpenseState>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
            35 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32
                }
                return true
            }
            56 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64
                }
                return true
            }
            12 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    /**
     * Any change to the checked list sets bit 1, which refreshes only rootLayout, checkIcon and
     * editIcon.
     */
    private fun onChangeViewModelStateCheckedExpenseParticipants(
        checkedExpenseParticipants: ObservableArrayList<ExpenseParticipant>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    /**
     * Maps the fields as onChangeViewModelState does, except that a whole-value change sets bit 4
     * instead of 2; both bits fall in the same group masks.
     */
    private fun onChangeViewModelStateGetValue(value: AddExpenseState?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                return true
            }
            35 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 32
                }
                return true
            }
            56 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 64
                }
                return true
            }
            12 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    companion object {
        // views that have an id but no binding expression, by their index in the bindings array
        @JvmField
        val viewIdIndexes = SparseIntArray()

        /**
         * The numbers are the slots mapBindings fills for these ids, which the primary constructor
         * casts as slots 17 to 21.
         */
        init {
            viewIdIndexes.put(R.id.iv_finish, 17)
            viewIdIndexes.put(R.id.tv_finish, 18)
            viewIdIndexes.put(R.id.start_container, 19)
            viewIdIndexes.put(R.id.amount_container, 20)
            viewIdIndexes.put(R.id.separator, 21)
        }
    }
}
