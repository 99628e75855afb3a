/*
 * Binds one payment row from a PaymentItemBinding item and a PaymentListViewModel: name, amount,
 * e-mail, colour strip, award title and a switch. The switch's checked, enabled and visible states
 * come from the payment, the view model's flags map, its switchOn field and its two balance
 * fields. Every observable that is read gets registered through updateRegistration under a local
 * id, and onFieldChange maps that id back to an onChange method that ORs a bit into mDirtyFlags.
 * executeBindings takes and clears those bits, then computes values in a fixed order, because
 * later steps reuse earlier results and add derived bits (0x1000 and up) to a local copy. Finally
 * it writes only the views whose masks match. Tapping the award image or the award title passes
 * the item's current award to viewModel.selectAward.
 */
package app.databinding

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.form.PaymentSwitchListener
import app.paymentlist.PaymentListViewModel
import app.ui.callback.ClickAdapter
import com.rm.rmswitch.RMSwitch
import pl.dormevia.R
import pl.dormevia.api.model.chipin.Award
import pl.dormevia.api.model.payment.Payment
import pl.dormevia.model.paymentlist.PaymentItemBinding

open class PaymentItemBindingImpl : PaymentItemBindingBase, ClickAdapter.ClickCallback {

    /**
     * Bits: 0x1 viewModel.balance, 0x2 item payment, 0x4 email, 0x8 award holder, 0x10 color, 0x20
     * switchOn, 0x40 award object, 0x80 balanceAmount, 0x100 viewModel, 0x200 item set, 0x400
     * award property 34, 0x800 full rebind. All access happens under synchronized(this).
     */
    @JvmField
    var mDirtyFlags: Long = -1L
    /**
     * These two views are kept in this class rather than passed to the base constructor, and
     * executeBindings sets only their visibility.
     */
    @JvmField
    val returnLabel: TextView
    @JvmField
    val awardGroup: Group
    @JvmField
    val mCallback2: View.OnClickListener
    @JvmField
    val mCallback1: View.OnClickListener

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            // return_container and awardRl carry no binding tag, so they are placed by id into
            // slots 10 and 11 of the 12-slot bindings array.
            val idSparseIntArray = SparseIntArray()
            sViewsWithIds = idSparseIntArray
            idSparseIntArray.put(R.id.return_container, 10)
            idSparseIntArray.put(R.id.awardRl, 11)
        }
    }

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds))

    /**
     * The value 9 is the number of local observable ids, 0 to 8, that updateRegistration and
     * onFieldChange share.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, 9
            , bindings[8] as AppCompatImageView?
            , bindings[6] as TextView?
            , bindings[7] as TextView?
            , bindings[11] as RelativeLayout?
            , bindings[10] as RelativeLayout?
            , bindings[3] as RMSwitch?
            , bindings[0] as ConstraintLayout?
            , bindings[2] as TextView?
            , bindings[5] as TextView?
            , bindings[1] as TextView?
    ) {
        awardImage.setTag(null)

        awardLabel.setTag(null)

        awardTitle.setTag(null)

        returnLabel = bindings[4] as TextView
        returnLabel.setTag(null)

        awardGroup = bindings[9] as Group
        awardGroup.setTag(null)

        enabledSwitch.setTag(null)

        colorView.setTag(null)

        amountText.setTag(null)

        emailText.setTag(null)

        nameText.setTag(null)

        setRootTag(root)

        // Both ids lead to the same action in _internalCallbackOnClick. Executebindings attaches 2
        // to the award image and 1 to the award title.
        mCallback2 = ClickAdapter(this, 2)
        mCallback1 = ClickAdapter(this, 1)

        invalidateAll()
    }

    /**
     * Property 0 is a whole-value change of the award holder. It sets 0x8, which recomputes the
     * award group's visibility and the title.
     */
    private fun onChangeBindingAward(sender: ObservableField<Award>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Events come from the Award object registered as id 6. Property 0 sets 0x40, which is inside
     * both the title mask 0xa48 and the group mask 0xe48. Property 34 sets 0x400, which is inside
     * only 0xe48, so that change can hide or show the group without rewriting the title.
     */
    private fun onChangeBindingAwardGet(sender: Award?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        if (fieldId == 34) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * A new colour value sets 0x10, and only the colour strip is redrawn.
     */
    private fun onChangeBindingColor(sender: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * A new e-mail value sets 0x4, which updates the e-mail text and its visibility.
     */
    private fun onChangeBindingEmail(sender: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * A new payment value sets 0x2. This drives the name, the amount, the return label and every
     * part of the switch.
     */
    private fun onChangeBindingPayment(sender: ObservableField<Payment>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * The view model is registered as id 8 in setViewModel. A general change (property 0) sets
     * 0x100, which is inside every view-model-dependent mask.
     */
    private fun onChangeViewModel(sender: PaymentListViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * A change to balanceAmount sets 0x80, which reaches only the enabled-state mask 0xb83.
     */
    private fun onChangeViewModelChipinBalanceNumeric(sender: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * A change to viewModel.balance sets 0x1, which also reaches only the enabled-state mask.
     */
    private fun onChangeViewModelPaymentValue(sender: ObservableField<Double>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * A change to switchOn sets 0x20, which reaches the canReturn and visibility mask 0xb22.
     */
    private fun onChangeViewModelReturnsOn(sender: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Both sources behave the same way. When item and viewModel are set and the item has an award
     * holder, its current value, which may be null, is passed to selectAward.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            2 -> {
                val binding2 = item
                val viewModel2 = viewModel
                if (viewModel2 != null && binding2 != null) {
                    val award = binding2.award
                    if (award != null) {
                        viewModel2.selectAward(award.get())
                    }
                }
            }
            1 -> {
                val binding1 = item
                val viewModel1 = viewModel
                if (viewModel1 != null && binding1 != null) {
                    val award = binding1.award
                    if (award != null) {
                        viewModel1.selectAward(award.get())
                    }
                }
            }
        }
    }

    // Each bit of mDirtyFlags marks a changed variable or observable; 0x800 requests a full rebind.
    public override fun executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the rest of
        // this method runs therefore sets a fresh bit for the next pass.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val binding = item
        val viewModel = this.viewModel
        // 8 is View.GONE, and 0 below is View.VISIBLE.
        val goneVisibility = 8
        var paymentName: String?
        var paymentReturned: Boolean?
        var formattedAmount: String?
        var awardGroupVisibility: Int
        var awardTitleText: String?
        var returnLabelVisibility: Int
        var paymentId: String?
        var emailVisibility: Int
        var emailValue: String?
        var paymentField: ObservableField<Payment>?
        var payment: Payment?
        var colorValue: Int
        // 0xf5e gathers every bit that can change a value read from the item. When none of them is
        // set, all item-derived values fall back to null, 0 or visible.
        if ((dirtyFlags and 0xf5eL) != 0L) {
            // 0xb02 means payment, viewModel, item or full rebind. viewModel is included because
            // the flags lookup needs paymentId from this block.
            if ((dirtyFlags and 0xb02L) != 0L) {
                paymentField = binding?.payment
                // Registering the holder as id 1 means a later set on it arrives in onFieldChange
                // as localFieldId 1. Registering null drops the previous listener.
                updateRegistration(1, paymentField)
                payment = paymentField?.get()
                val paymentDirtyFlags = dirtyFlags and 0xa02L
                if (paymentDirtyFlags != 0L) {
                    if (payment != null) {
                        paymentName = payment.getName(colorView.context)
                        paymentReturned = payment.returned
                        formattedAmount = payment.getFormattedAmount(colorView.context)
                    } else {
                        paymentName = null
                        formattedAmount = null
                        paymentReturned = null
                    }
                    // safeUnbox reads a null returned as false, so the return label is shown only
                    // for a payment whose returned is true.
                    val isReturned = ViewDataBinding.safeUnbox(paymentReturned)
                    if (paymentDirtyFlags != 0L) {
                        // These derived bits only mark the returned outcome in the local copy.
                        // mDirtyFlags was already cleared.
                        dirtyFlags = if (isReturned) {
                            dirtyFlags or 0x2000000L
                        } else {
                            dirtyFlags or 0x1000000L
                        }
                    }
                    returnLabelVisibility = if (!isReturned) 8 else 0
                } else {
                    paymentName = null
                    formattedAmount = null
                    paymentReturned = null
                    returnLabelVisibility = 0
                }
                paymentId = payment?.id
            } else {
                paymentName = null
                formattedAmount = null
                paymentField = null
                payment = null
                paymentReturned = null
                returnLabelVisibility = 0
                paymentId = null
            }
            // 0xa04 means email, item or full rebind. An empty or null address hides the text: for
            // example, "" makes emailEmpty true and the visibility 8.
            val emailDirtyFlags = dirtyFlags and 0xa04L
            if (emailDirtyFlags != 0L) {
                val emailField = binding?.email
                updateRegistration(2, emailField)
                emailValue = emailField?.get()
                val emailEmpty = TextUtils.isEmpty(emailValue)
                if (emailDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (emailEmpty) 0x20000000L else 0x10000000L)
                }
                emailVisibility = if (emailEmpty) 8 else 0
            } else {
                emailValue = null
                emailVisibility = 0
            }
            // 0xe48 adds the Award's property-34 bit (0x400) to the title bits. An award whose id
            // is null counts as missing and hides the whole group.
            val awardDirtyFlags = dirtyFlags and 0xe48L
            if (awardDirtyFlags != 0L) {
                val awardField = binding?.award
                updateRegistration(3, awardField)
                val award = awardField?.get()
                // Registering the Award itself as id 6 makes changes inside it reach
                // onChangeBindingAwardGet.
                updateRegistration(6, award)
                val awardMissing = award?.id == null
                if (awardDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or (if (awardMissing) 0x20000L else 0x10000L)
                }
                awardGroupVisibility = if (awardMissing) 8 else 0
                // The title is taken only under 0xa48, so a property-34 change alone leaves
                // awardTitleText null. It is not written, though, because the title setter uses
                // the same mask.
                awardTitleText = if ((dirtyFlags and 0xa48L) != 0L && award != null) award.title else null
            } else {
                awardTitleText = null
                awardGroupVisibility = 0
            }
            if ((dirtyFlags and 0xa10L) != 0L) {
                val colorField = binding?.color
                updateRegistration(4, colorField)
                // A null item or holder gives 0, so the strip becomes a fully transparent
                // ColorDrawable.
                colorValue = colorField?.get() ?: 0
            } else {
                colorValue = 0
            }
        } else {
            awardTitleText = null
            awardGroupVisibility = 0
            paymentName = null
            formattedAmount = null
            paymentField = null
            payment = null
            colorValue = 0
            returnLabelVisibility = 0
            emailValue = null
            emailVisibility = 0
            paymentId = null
            paymentReturned = null
        }
        var hasFlag: Boolean
        var valueBelowBalance: Boolean
        var returnsOn: Boolean
        var paymentFlag: Boolean?
        var flags: HashMap<String, Boolean>?
        if ((dirtyFlags and 0xba3L) != 0L) {
            val balanceDirtyFlags = dirtyFlags and 0xb83L
            if (balanceDirtyFlags != 0L) {
                val paymentValueField = viewModel?.balance
                val balanceField = viewModel?.balanceAmount
                updateRegistration(0, paymentValueField)
                updateRegistration(7, balanceField)
                val paymentValue = paymentValueField?.get()
                val chipinBalance = balanceField?.get() ?: 0.0
                // safeUnbox turns a null balance into 0.0. For example, balance 5.0 against
                // balanceAmount 10.0 is below and sets 0x800000, while 12.0 against 10.0 is not
                // below and sets 0x400000. A null pair gives 0.0 < 0.0, which is false.
                valueBelowBalance = ViewDataBinding.safeUnbox(paymentValue) < chipinBalance
                if (balanceDirtyFlags != 0L) {
                    dirtyFlags = if (valueBelowBalance) {
                        dirtyFlags or 0x800000L
                    } else {
                        dirtyFlags or 0x400000L
                    }
                }
            } else {
                valueBelowBalance = false
            }
            if ((dirtyFlags and 0xb02L) != 0L) {
                flags = viewModel?.flags
                // flags is keyed by payment id. A missing entry leaves paymentFlag null and
                // hasFlag false, so the switch later stays unchecked.
                paymentFlag = flags?.get(paymentId)
                hasFlag = paymentFlag != null
                if ((dirtyFlags and 0x400b02L) != 0L) {
                    dirtyFlags = if (hasFlag) {
                        dirtyFlags or 0x8000L
                    } else {
                        dirtyFlags or 0x4000L
                    }
                }
            } else {
                flags = null
                paymentFlag = null
                hasFlag = false
            }
            val returnsOnDirtyFlags = dirtyFlags and 0xb22L
            if (returnsOnDirtyFlags != 0L) {
                val returnsOnField = viewModel?.switchOn
                updateRegistration(5, returnsOnField)
                // A missing view model or a null switchOn reads as false, and false later forces
                // canReturn off.
                returnsOn = returnsOnField?.get() ?: false
                if (returnsOnDirtyFlags != 0L) {
                    dirtyFlags = if (returnsOn) {
                        dirtyFlags or 0x8000000L
                    } else {
                        dirtyFlags or 0x4000000L
                    }
                }
            } else {
                returnsOn = false
            }
        } else {
            returnsOn = false
            flags = null
            paymentFlag = null
            hasFlag = false
            valueBelowBalance = false
        }
        var canReturn: Boolean
        // 0x8400000 means switchOn is true or the balance is not below. The payment is read again
        // here because the earlier block may have skipped it. For example, when only 0x20 is
        // dirty, payment is still null at this point.
        if ((dirtyFlags and 0x8400000L) != 0L) {
            if (binding != null) {
                paymentField = binding.payment
            }
            updateRegistration(1, paymentField)
            if (paymentField != null) {
                payment = paymentField.get()
            }
            // canReturn copies payment.canReturn only when switchOn is true, and a null value
            // unboxes to false.
            canReturn = if ((dirtyFlags and 0x8000000L) != 0L) {
                ViewDataBinding.safeUnbox(payment?.canReturn)
            } else {
                false
            }
            if ((dirtyFlags and 0x400000L) != 0L && payment != null) {
                paymentId = payment.id
            }
        } else {
            canReturn = false
        }
        // Whenever the balance is not below, the flag is looked up again. This lets a balance-only
        // change (0x1 or 0x80) still find paymentFlag, which switchChecked needs for the enabled
        // state.
        if ((dirtyFlags and 0x400000L) != 0L) {
            if (viewModel != null) {
                flags = viewModel.flags
            }
            if (flags != null) {
                paymentFlag = flags.get(paymentId)
            }
            hasFlag = paymentFlag != null
            if ((dirtyFlags and 0x400b02L) != 0L) {
                dirtyFlags = if (hasFlag) {
                    dirtyFlags or 0x8000L
                } else {
                    dirtyFlags or 0x4000L
                }
            }
        }
        val canReturnDirtyFlags = dirtyFlags and 0xb22L
        // canReturn survives only when switchOn is true. For example, switchOn false with
        // payment.canReturn true still gives false, and so does 0x40000.
        if (canReturnDirtyFlags != 0L) {
            if (!returnsOn) {
                canReturn = false
            }
            if (canReturnDirtyFlags != 0L) {
                dirtyFlags = if (canReturn) {
                    dirtyFlags or 0x80000L
                } else {
                    dirtyFlags or 0x40000L
                }
            }
        } else {
            canReturn = false
        }
        // This is the flag stored for the payment, or false when there is no entry. The !! applies
        // only when hasFlag has already shown a non-null value.
        val switchChecked: Boolean = if ((dirtyFlags and 0x400b02L) != 0L && hasFlag) {
            paymentFlag!!
        } else {
            false
        }
        var switchEnabled: Boolean
        var showSwitch: Boolean
        // 0x80000 is set only when canReturn is true. The payment's returned value is then read
        // again, and the switch may show only for an unreturned payment.
        if ((dirtyFlags and 0x80000L) != 0L) {
            if (binding != null) {
                paymentField = binding.payment
            }
            updateRegistration(1, paymentField)
            if (paymentField != null) {
                payment = paymentField.get()
            }
            val isReturned = ViewDataBinding.safeUnbox(if (payment != null) payment.returned else paymentReturned)
            if ((dirtyFlags and 0xa02L) != 0L) {
                dirtyFlags = dirtyFlags or (if (isReturned) 0x2000000L else 0x1000000L)
            }
            switchEnabled = true
            showSwitch = !isReturned
        } else {
            switchEnabled = true
            showSwitch = false
        }
        val visibilityDirtyFlags = dirtyFlags and 0xb22L
        val switchVisibility: Int
        // The switch is visible only if canReturn is true and returned is false. For example,
        // switchOn true, canReturn true and returned false give 0; any other combination gives 8.
        if (visibilityDirtyFlags != 0L) {
            if (!canReturn) {
                showSwitch = false
            }
            if (visibilityDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (showSwitch) 0x2000L else 0x1000L)
            }
            switchVisibility = if (showSwitch) 0 else goneVisibility
        } else {
            switchVisibility = 0
        }
        val enabledDirtyFlags = dirtyFlags and 0xb83L
        // Below balance, switchEnabled stays true. Otherwise it equals switchChecked, so only a
        // switch that is already checked stays enabled. For example, balance 12.0 against 10.0
        // with no flag gives disabled.
        if (enabledDirtyFlags != 0L) {
            if (!valueBelowBalance) {
                switchEnabled = switchChecked
            }
            if (enabledDirtyFlags != 0L) {
                dirtyFlags = dirtyFlags or (if (switchEnabled) 0x200000L else 0x100000L)
            }
        } else {
            // The false here is never written, because the isEnabled update below uses the same
            // mask 0xb83.
            switchEnabled = false
        }
        // Only a full rebind attaches the award listeners and sets the label to the award string
        // followed by a colon.
        if ((dirtyFlags and 0x800L) != 0L) {
            awardImage.setOnClickListener(mCallback2)
            TextViewBindingAdapter.setText(awardLabel, awardLabel.resources.getString(R.string.award) + ":")
            awardTitle.setOnClickListener(mCallback1)
        }
        if ((dirtyFlags and 0xa48L) != 0L) {
            TextViewBindingAdapter.setText(awardTitle, awardTitleText)
        }
        if ((dirtyFlags and 0xa02L) != 0L) {
            returnLabel.visibility = returnLabelVisibility
            TextViewBindingAdapter.setText(amountText, formattedAmount)
            TextViewBindingAdapter.setText(nameText, paymentName)
        }
        if ((dirtyFlags and 0xe48L) != 0L) {
            awardGroup.visibility = awardGroupVisibility
        }
        // The switch's checked state and its PaymentSwitchListener are rebuilt for the current
        // viewModel and payment whenever either of them, or the item, changes.
        if ((dirtyFlags and 0xb02L) != 0L) {
            enabledSwitch.isChecked = switchChecked
            val switchView = enabledSwitch
            val switchListener = viewModel!!
            val switchPayment = payment!!
            switchView.removeSwitchObservers()
            switchView.addSwitchObserver(PaymentSwitchListener(switchListener, switchPayment))
        }
        // 0xb83 covers balance, balanceAmount, payment, viewModel, item and full rebind, which are
        // the inputs of valueBelowBalance and switchChecked.
        if ((dirtyFlags and 0xb83L) != 0L) {
            enabledSwitch.isEnabled = switchEnabled
        }
        if ((dirtyFlags and 0xb22L) != 0L) {
            enabledSwitch.visibility = switchVisibility
        }
        if ((dirtyFlags and 0xa10L) != 0L) {
            colorView.background = ColorDrawable(colorValue)
        }
        if ((dirtyFlags and 0xa04L) != 0L) {
            TextViewBindingAdapter.setText(emailText, emailValue)
            emailText.visibility = emailVisibility
        }
    }

    /**
     * Returns true while any bit in mDirtyFlags is set, meaning a rebind is still pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * 0x800 is part of every mask in executeBindings, so this one bit recomputes and rewrites
     * every view.
     */
    override fun invalidateAll() {

        synchronized(this) {
            mDirtyFlags = 0x800L
        }

        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, changedObject: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelPaymentValue(changedObject as ObservableField<Double>?, fieldId)
            1 -> onChangeBindingPayment(changedObject as ObservableField<Payment>?, fieldId)
            2 -> onChangeBindingEmail(changedObject as ObservableField<String>?, fieldId)
            3 -> onChangeBindingAward(changedObject as ObservableField<Award>?, fieldId)
            4 -> onChangeBindingColor(changedObject as ObservableInt?, fieldId)
            5 -> onChangeViewModelReturnsOn(changedObject as ObservableBoolean?, fieldId)
            6 -> onChangeBindingAwardGet(changedObject as Award?, fieldId)
            7 -> onChangeViewModelChipinBalanceNumeric(changedObject as ObservableDouble?, fieldId)
            8 -> onChangeViewModel(changedObject as PaymentListViewModel?, fieldId)
            else -> false
        }
    }

    /**
     * setVariable routes id 9 here. Bit 0x200 appears in every item-dependent mask, so a new item
     * refreshes every item-derived view.
     */
    override fun setBinding(Binding: PaymentItemBinding?) {
        this.item = Binding

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }

        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Ids 9 and 83 are handled, and any other id returns false so the caller knows it was not set
     * here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true

        when (variableId) {
            9 -> {
                this.setBinding(variable as PaymentItemBinding?)
            }
            83 -> {
                this.setViewModel(variable as PaymentListViewModel?)
            }
            else -> {
                variableSet = false
            }
        }

        return variableSet
    }

    /**
     * The view model is registered as id 8 before it is stored, so its own property-0
     * notifications later set 0x100 through onChangeViewModel.
     */
    override fun setViewModel(ViewModel: PaymentListViewModel?) {
        updateRegistration(8, ViewModel)
        this.viewModel = ViewModel

        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }

        notifyPropertyChanged(83)
        super.requestRebind()
    }
}
