/*
 * Binds a withdrawal form layout to a WithdrawalViewModel in both directions. Observable fields of
 * the view model are pushed into text inputs, checkboxes, a spinner and visibility flags, and
 * edits in the inputs are written back through InverseBindingListener objects. Each change is
 * first recorded as a bit in mDirtyFlags by setViewModel, invalidateAll or one of the handlers
 * reached through onFieldChange. A later executeBindings pass reads those bits, re-reads only the
 * fields they cover and updates only the matching views. The submit button gets a
 * WithdrawClickListener that either opens a reminder screen or posts the withdrawal, and the
 * included toolbar and loading bindings are invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.ui.helpers.getNonNull
import app.ui.helpers.setSpinnerSelection as setSelectedPosition
import app.withdrawal.WithdrawalSuccessListener
import app.withdrawal.WithdrawalViewModel
import java.math.BigDecimal
import java.util.Locale
import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters
import me.tatarka.bindingcollectionadapter2.ItemBinding
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.DormeviaPLService
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.withdraw.WithdrawRemindActivity
import pl.dormevia.util.TokenManager

/**
 * Concrete binding for the withdraw form. mViewModel, headerBinding, loadMore and the views passed
 * to the super constructor come from the parent class, while this class keeps the dirty-bit
 * bookkeeping and the binding logic.
 */
class WithdrawFormBinding2 : app.databinding.WithdrawFormBinding {

    /**
     * Cached submit-button listener. It is created on the first bind that has a view model and
     * then reused on every later bind, with only its value swapped, so the button keeps one
     * listener object.
     */
    var clickListener: WithdrawClickListener? = null

    /**
     * Back-channel for the donation amount field: when amountInput's text changes, the current
     * string is copied into customDonationValue, and the edit is dropped while no view model is
     * set. Writing the field sets bit 0x400000 through onFieldChange and triggers a rebind, which
     * does not loop because TextViewBindingAdapter.setText leaves the text alone when it already
     * matches.
     */
    var customDonationValueListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0: String = TextViewBindingAdapter.getTextString(amountInput)
            val vm = this@WithdrawFormBinding2.mViewModel
            if (vm != null) {
                val withdrawalViewModel: WithdrawalViewModel? = vm
                withdrawalViewModel?.customDonationValue?.set(callbackArg_0)
            }
        }
    }

    /**
     * Copies agreementCheckBox's checked state into customValueEnabled. At the next bind this
     * switches the donation layouts, and it also changes which branch
     * WithdrawClickListener.onClick takes.
     */
    var donateToDormeviaListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0: Boolean = agreementCheckBox.isChecked
            val vm = this@WithdrawFormBinding2.mViewModel
            if (vm != null) {
                val withdrawalViewModel: WithdrawalViewModel? = vm
                withdrawalViewModel?.customValueEnabled?.set(callbackArg_0)
            }
        }
    }

    /**
     * Copies codeInput's text into transferTitle; the rebind that follows enables or disables
     * submitButton depending on whether the title is empty.
     */
    var transferTitleListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0: String = TextViewBindingAdapter.getTextString(codeInput)
            val vm = this@WithdrawFormBinding2.mViewModel
            if (vm != null) {
                val withdrawalViewModel: WithdrawalViewModel? = vm
                withdrawalViewModel?.transferTitle?.set(callbackArg_0)
            }
        }
    }

    /**
     * This listener and the building, city and postal listeners below each copy one EditText into
     * the ObservableField of the same name on the view model, and do nothing while mViewModel is
     * null.
     */
    var addressListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0: String = TextViewBindingAdapter.getTextString(addressInput)
            val vm = this@WithdrawFormBinding2.mViewModel
            if (vm != null) {
                val withdrawalViewModel: WithdrawalViewModel? = vm
                withdrawalViewModel?.address?.set(callbackArg_0)
            }
        }
    }

    var buildingNumberListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0: String = TextViewBindingAdapter.getTextString(buildingInput)
            val vm = this@WithdrawFormBinding2.mViewModel
            if (vm != null) {
                val withdrawalViewModel: WithdrawalViewModel? = vm
                withdrawalViewModel?.buildingNumber?.set(callbackArg_0)
            }
        }
    }

    var cityListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0: String = TextViewBindingAdapter.getTextString(cityInput)
            val vm = this@WithdrawFormBinding2.mViewModel
            if (vm != null) {
                val withdrawalViewModel: WithdrawalViewModel? = vm
                withdrawalViewModel?.city?.set(callbackArg_0)
            }
        }
    }

    var postalCodeListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0: String = TextViewBindingAdapter.getTextString(postalInput)
            val vm = this@WithdrawFormBinding2.mViewModel
            if (vm != null) {
                val withdrawalViewModel: WithdrawalViewModel? = vm
                withdrawalViewModel?.postalCode?.set(callbackArg_0)
            }
        }
    }

    /**
     * Copies termsCheckBox's checked state into express. Together with expressSupported, this
     * decides whether expressLayout is shown and whether 1 or 0 is sent as the express value on
     * submit.
     */
    var expressListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val callbackArg_0: Boolean = termsCheckBox.isChecked
            val vm = this@WithdrawFormBinding2.mViewModel
            if (vm != null) {
                val withdrawalViewModel: WithdrawalViewModel? = vm
                withdrawalViewModel?.express?.set(callbackArg_0)
            }
        }
    }

    /**
     * Bit set of pending work, always read and changed under synchronized(this) because observable
     * callbacks can come from whichever thread sets a field. Bits 0 to 22 match the local field
     * ids in onFieldChange: id n sets bit 1 shl n, so id 20, the view model, is 0x100000. Bit 23
     * (0x800000) marks a full rebind, and higher bits are set only inside executeBindings to
     * record which side of a condition was taken. The starting value of all ones is replaced by
     * invalidateAll in the constructor.
     */
    var mDirtyFlags: Long = -0x1

    /**
     * Locates the 26 view slots of the inflated root with mapBindings, using the include and id
     * tables from the companion object, and hands the array to the main constructor.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds)
    )

    /**
     * Casts each slot of bindings to its view type and passes the parent the slots it stores. The
     * 23 is the count of observable local fields, matching ids 0 to 22 in onFieldChange. Slots 22
     * and 23 hold the included toolbar and loading bindings, and slots 24 and 25 hold the two
     * views found by id.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 23, bindings[25] as LinearLayout,
        bindings[15] as EditText, bindings[11] as CheckBox,
        bindings[9] as EditText, bindings[21] as Button, bindings[23] as LoadingItemBinding,
        bindings[13] as Spinner, bindings[1] as ScrollView,
        bindings[22] as ToolbarOldBinding, bindings[10] as CheckBox, bindings[24] as LinearLayout
    ) {
        // Clears the tags that mapBindings used to find each bound view, then assigns the
        // remaining slots to this class's own lateinit fields.
        this.amountInput.tag = null
        this.agreementCheckBox.tag = null
        this.codeInput.tag = null
        this.submitButton.tag = null
        this.rootLayout4 = bindings[0] as RelativeLayout
        this.rootLayout4.tag = null
        this.donationLayout = bindings[12] as RelativeLayout
        this.donationLayout.tag = null
        // loadingText here is the text under amountInput: executeBindings gives it the same
        // visibility as the custom input and fills it with customDonationHint.
        this.loadingText = bindings[14] as TextView
        this.loadingText.tag = null
        this.expressLayout = bindings[16] as RelativeLayout
        this.expressLayout.tag = null
        this.expressCostText = bindings[17] as TextView
        this.expressCostText.tag = null
        this.customDonationLayout = bindings[18] as RelativeLayout
        this.customDonationLayout.tag = null
        this.donationText = bindings[19] as TextView
        this.donationText.tag = null
        // totalText is later filled with bankNumber, feeText with the remaining amount and
        // donationHintText with bankData.
        this.totalText = bindings[2] as TextView
        this.totalText.tag = null
        this.feeText = bindings[20] as TextView
        this.feeText.tag = null
        this.donationHintText = bindings[3] as TextView
        this.donationHintText.tag = null
        this.addressSection = bindings[4] as LinearLayout
        this.addressSection.tag = null
        this.addressInput = bindings[5] as EditText
        this.addressInput.tag = null
        this.buildingInput = bindings[6] as EditText
        this.buildingInput.tag = null
        this.cityInput = bindings[7] as EditText
        this.cityInput.tag = null
        this.postalInput = bindings[8] as EditText
        this.postalInput.tag = null
        this.donationSpinner.tag = null
        this.scrollView.tag = null
        this.termsCheckBox.tag = null
        // invalidateAll also touches headerBinding and loadMore, so these two calls must come
        // after the super call that supplies them.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Views held only by this class. They are assigned from the bindings array in the constructor
     * and are not null after construction.
     */
    lateinit var rootLayout4: RelativeLayout
    lateinit var donationLayout: RelativeLayout
    lateinit var loadingText: TextView
    lateinit var expressLayout: RelativeLayout
    lateinit var expressCostText: TextView
    lateinit var customDonationLayout: RelativeLayout
    lateinit var donationText: TextView
    lateinit var totalText: TextView
    lateinit var feeText: TextView
    lateinit var donationHintText: TextView
    lateinit var addressSection: LinearLayout
    lateinit var addressInput: EditText
    lateinit var buildingInput: EditText
    lateinit var cityInput: EditText
    lateinit var postalInput: EditText

    /**
     * Marks everything for rebinding by replacing the flags with bit 23 alone. Every mask in
     * executeBindings contains 0x800000, so the next pass rereads every field. It also attaches
     * the two-way listeners and toolbar settings, which only bit 23 triggers.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x800000L
        }
        // The included bindings keep their own flags, so they are invalidated separately before
        // the rebind is requested.
        headerBinding.invalidateAll()
        loadMore.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included binding still
     * has work. The own-flags check is done under the lock and the included checks outside it.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        if (loadMore.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Accepts only the variable id 83, which is routed to setViewModel. Any other id leaves the
     * binding unchanged and returns false, so the caller knows the variable does not belong here.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as WithdrawalViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Swaps the view model and requests a rebind of every section that depends on it, since bit
     * 0x100000 is part of every mask in the read and write steps of executeBindings.
     */
    override fun setViewModel(viewModel: WithdrawalViewModel?) {
        // Registers the view model itself as observable local field 20. A whole-object change
        // notification from it then comes back through onFieldChange case 20 and sets the same
        // bit.
        updateRegistration(20, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x100000L
        }
        // Notifies observers of this binding that variable 83 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Passes the lifecycle owner on to both included bindings as well, so all three bindings
     * follow the same owner.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
        loadMore.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Entry point for change notifications from every registered observable. localFieldId is the
     * id given to updateRegistration, and each case casts the object back to the type registered
     * under that id so its handler can set the matching dirty bit. Returning true makes the base
     * class schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelShowExpressWithdraw(
                    `object` as ObservableBoolean?,
                    fieldId
                )
            }
            1 -> {
                return onChangeViewModelDonationToDormeviaFormatted(
                    `object` as ObservableField<String>?,
                    fieldId
                )
            }
            2 -> {
                return onChangeViewModelDonationToDormeviaAmount(
                    `object` as ObservableDouble?,
                    fieldId
                )
            }
            3 -> {
                return onChangeViewModelAddressVerified(`object` as ObservableBoolean?, fieldId)
            }
            4 -> {
                return onChangeViewModelTransferTitle(
                    `object` as ObservableField<String>?,
                    fieldId
                )
            }
            5 -> {
                return onChangeViewModelAddress(`object` as ObservableField<String>?, fieldId)
            }
            6 -> {
                return onChangeViewModelPostalCode(`object` as ObservableField<String>?, fieldId)
            }
            7 -> {
                return onChangeViewModelDefaultPositionSpinner(`object` as ObservableInt?, fieldId)
            }
            8 -> {
                return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            }
            9 -> {
                return onChangeToolbarLayout(`object` as ToolbarOldBinding?, fieldId)
            }
            10 -> {
                return onChangeViewModelExpressCost(`object` as ObservableDouble?, fieldId)
            }
            11 -> {
                return onChangeViewModelExpress(`object` as ObservableBoolean?, fieldId)
            }
            12 -> {
                return onChangeLoadMore(`object` as LoadingItemBinding?, fieldId)
            }
            13 -> {
                return onChangeViewModelBuildingNumber(
                    `object` as ObservableField<String>?,
                    fieldId
                )
            }
            14 -> {
                return onChangeViewModelDonateToDormevia(`object` as ObservableBoolean?, fieldId)
            }
            15 -> {
                return onChangeViewModelValidatedData(`object` as ObservableField<String>?, fieldId)
            }
            16 -> {
                return onChangeViewModelCustomDonationInputEnabled(
                    `object` as ObservableBoolean?,
                    fieldId
                )
            }
            17 -> {
                return onChangeViewModelDonationItems(
                    `object` as ObservableList<String>?,
                    fieldId
                )
            }
            18 -> {
                return onChangeViewModelCity(`object` as ObservableField<String>?, fieldId)
            }
            19 -> {
                return onChangeViewModelCustomDonationHint(
                    `object` as ObservableField<String>?,
                    fieldId
                )
            }
            20 -> {
                return onChangeViewModel(`object` as WithdrawalViewModel?, fieldId)
            }
            21 -> {
                return onChangeViewModelValidatedAccount(
                    `object` as ObservableField<String>?,
                    fieldId
                )
            }
            22 -> {
                return onChangeViewModelCustomDonationValue(
                    `object` as ObservableField<String>?,
                    fieldId
                )
            }
        }
        // Ids outside 0 to 22 are never registered by this class, so they fall through to false
        // and nothing is scheduled.
        return false
    }

    /**
     * Each handler below follows the same rule: only fieldId 0, the id an observable reports for a
     * change to its whole value, sets the bit, and any other property id returns false. A change
     * on the included loading binding sets 0x1000, which no mask in executeBindings tests, so it
     * only reaches the screen through executeBindingsOn(loadMore).
     */
    private fun onChangeLoadMore(LoadMore: LoadingItemBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1000L
        }
        return true
    }

    /**
     * Bit 0x200 for the toolbar binding is also left out of the 0xffedff check, so a toolbar
     * change alone rereads no view model field.
     */
    private fun onChangeToolbarLayout(ToolbarLayout: ToolbarOldBinding?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x200L
        }
        return true
    }

    /**
     * Whole-view-model change: sets the same bit as setViewModel, so every section keyed on
     * 0x100000 is recomputed.
     */
    private fun onChangeViewModel(ViewModel: WithdrawalViewModel?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x100000L
        }
        return true
    }

    private fun onChangeViewModelAddress(ViewModelAddress: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20L
        }
        return true
    }

    private fun onChangeViewModelTransferTitle(ViewModelTransferTitle: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Express cost feeds two outputs, the express cost text and the remaining amount, because both
     * masks 0x900400 and 0x904404 contain 0x400.
     */
    private fun onChangeViewModelExpressCost(ViewModelExpressCost: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x400L
        }
        return true
    }

    private fun onChangeViewModelCustomDonationInputEnabled(ViewModelCustomDonationInputEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10000L
        }
        return true
    }

    private fun onChangeViewModelCity(ViewModelCity: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x40000L
        }
        return true
    }

    private fun onChangeViewModelCustomDonationHint(ViewModelCustomDonationHint: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x80000L
        }
        return true
    }

    private fun onChangeViewModelPostalCode(ViewModelPostalCode: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x40L
        }
        return true
    }

    private fun onChangeViewModelLoading(ViewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x100L
        }
        return true
    }

    private fun onChangeViewModelDonateToDormevia(ViewModelDonateToDormevia: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4000L
        }
        return true
    }

    private fun onChangeViewModelAddressVerified(ViewModelAddressVerified: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8L
        }
        return true
    }

    /**
     * Bit 0x4 for the donation amount matters only to the remaining-amount computation under mask
     * 0x904404.
     */
    private fun onChangeViewModelDonationToDormeviaAmount(ViewModelDonationToDormeviaAmount: ObservableDouble?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4L
        }
        return true
    }

    private fun onChangeViewModelDonationToDormeviaFormatted(ViewModelDonationToDormeviaFormatted: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelCustomDonationValue(ViewModelCustomDonationValue: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x400000L
        }
        return true
    }

    /**
     * Bit 0x1 for expressSupported drives both the terms checkbox visibility and the express
     * layout visibility.
     */
    private fun onChangeViewModelShowExpressWithdraw(ViewModelShowExpressWithdraw: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelBuildingNumber(ViewModelBuildingNumber: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2000L
        }
        return true
    }

    private fun onChangeViewModelDonationItems(ViewModelDonationItems: ObservableList<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20000L
        }
        return true
    }

    private fun onChangeViewModelValidatedAccount(ViewModelValidatedAccount: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x200000L
        }
        return true
    }

    /**
     * Bit 0x800 for express drives the terms checkbox state and, through mask 0x900801, the
     * express layout visibility.
     */
    private fun onChangeViewModelExpress(ViewModelExpress: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x800L
        }
        return true
    }

    private fun onChangeViewModelDefaultPositionSpinner(ViewModelDefaultPositionSpinner: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x80L
        }
        return true
    }

    private fun onChangeViewModelValidatedData(ViewModelValidatedData: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8000L
        }
        return true
    }

    /**
     * Runs one binding pass. It copies and clears the flags, then reads only the view model fields
     * whose bits are set, re-registering each observable under its local id. It then computes
     * display values and writes only the views whose masks match. Every mask contains 0x900000, so
     * a new view model or a full invalidate refreshes everything, and the included bindings are
     * executed at the end.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking the snapshot and clearing it under the lock means a field that changes during
        // this pass sets a fresh bit and gets its own pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // Read once, so the whole pass works on one view model even if setViewModel runs
        // meanwhile. When it is null, every field read below yields null, false, 0 or 0.0, and the
        // submit listener is cleared.
        val viewModel = this.mViewModel
        // Locals start at the values the views get when the view model or a field is missing: null
        // text, false state and visibility 0, which is View.VISIBLE.
        var donateToDormevia = false
        var showExpressWithdraw = false
        var customDonationValue: String? = null
        var addressSectionVisibility = 0
        var transferTitle: String? = null
        var donateVisibility = 0
        var loadingVisibility = 0
        var defaultPosition = 0
        var city: String? = null
        var expressCheckBoxVisibility = 0
        var donationItems: ObservableList<String>? = null
        var transferTitleNotEmpty = false
        var postalCode: String? = null
        var customDonationInputVisibility = 0
        var remainingAmount: String? = null
        var donationItemBinding: ItemBinding<String>? = null
        var customDonationHint: String? = null
        var buildingNumber: String? = null
        var expressCostFormatted: String? = null
        var validatedData: String? = null
        var submitClickListener: WithdrawClickListener? = null
        var address: String? = null
        var validatedAccount: String? = null
        var showExpressWithdrawField: ObservableBoolean? = null
        var donationToDormeviaFormatted: String? = null
        var express = false
        // Skips all view model reads when the only dirty bits are 0x200 (toolbar) or 0x1000
        // (loading item), the two bits this mask leaves out.
        if ((dirtyFlags and 0xffedffL) != 0L) {
            val showExpressFlags = dirtyFlags and 0x900001L
            if (showExpressFlags != 0L) {
                if (viewModel != null) {
                    showExpressWithdrawField = viewModel.expressSupported
                }
                // updateRegistration ties local id 0 to the current field and drops the listener
                // on any earlier field, so a replaced view model stops driving this binding.
                updateRegistration(0, showExpressWithdrawField)
                showExpressWithdraw = showExpressWithdrawField?.get() ?: false
                if (showExpressFlags != 0L) {
                    // Records the branch taken in the high bits. Of these branch bits, only
                    // 0x2000000, set by the express branch further down, is tested again in this
                    // pass.
                    dirtyFlags = if (showExpressWithdraw) {
                        dirtyFlags or 0x200000000L
                    } else {
                        dirtyFlags or 0x100000000L
                    }
                }
                // The terms checkbox is GONE, taking no space, when express withdrawal is not
                // supported; expressSupported true makes it VISIBLE.
                expressCheckBoxVisibility = if (!showExpressWithdraw) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x900002L) != 0L) {
                // The donation line text comes from customValueText, and a missing field leaves
                // the text null.
                val donationToDormeviaFormattedField = viewModel?.customValueText
                updateRegistration(1, donationToDormeviaFormattedField)
                donationToDormeviaFormatted = donationToDormeviaFormattedField?.get()
            }
            // Stays 0.0 unless the express cost section below reads the field.
            var expressCost = 0.0
            // The remaining amount depends on the donation amount, the donate flag, the express
            // cost and the view model, so a change to any of these recomputes it.
            if ((dirtyFlags and 0x904404L) != 0L) {
                val donationAmountField = viewModel?.customValueAmount
                val donateToDormeviaField = viewModel?.customValueEnabled
                updateRegistration(2, donationAmountField)
                updateRegistration(14, donateToDormeviaField)
                val donationAmount = donationAmountField?.get() ?: 0.0
                donateToDormevia = donateToDormeviaField?.get() ?: false
                if ((dirtyFlags and 0x904000L) != 0L) {
                    dirtyFlags = dirtyFlags or if (donateToDormevia) 0x800000000L else 0x400000000L
                }
                if (viewModel != null) {
                    // Remaining sum is the base amount minus the total express cost, minus the
                    // donation when donating. For example, a base of 2500, an express total of 15
                    // and a donation of 10 gives "2475.00 zł". The express total is worked out
                    // from the current express cost the same way as further down in this pass.
                    val expressTotal = viewModel.expressCost.get() * Math.ceil(viewModel.baseAmount.toDouble() / 1000).toInt().toDouble()
                    val afterExpress = viewModel.baseAmount.subtract(BigDecimal.valueOf(expressTotal))
                    val remaining = if (donateToDormevia) {
                        afterExpress.subtract(BigDecimal.valueOf(donationAmount))
                    } else {
                        afterExpress
                    }
                    // Locale.US keeps the dot as decimal separator whatever the device locale, and
                    // %.2f rounds the BigDecimal to two places, so 2474.999 shows as 2475.00.
                    remainingAmount = String.format(Locale.US, "%.2f %s", remaining, "z\u0142")
                }
                // The donation layouts are hidden only when their bits are dirty and donating is
                // off; with the box ticked, both layouts are VISIBLE.
                donateVisibility = if ((dirtyFlags and 0x904000L) != 0L && !donateToDormevia) View.GONE else View.VISIBLE
            }
            val addressVerifiedFlags = dirtyFlags and 0x900008L
            if (addressVerifiedFlags != 0L) {
                val addressVerifiedField = viewModel?.addressValid
                updateRegistration(3, addressVerifiedField)
                val addressVerified = addressVerifiedField?.get() ?: false
                if (addressVerifiedFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (addressVerified) 0x8000000L else 0x4000000L
                }
                // The section is the reverse of the flag: a verified address hides the address
                // inputs (GONE), and an unverified one shows them.
                addressSectionVisibility = if (addressVerified) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x900010L) != 0L) {
                val transferTitleField = viewModel?.transferTitle
                updateRegistration(4, transferTitleField)
                transferTitle = transferTitleField?.get()
                // A null title counts as length 0, so submitButton stays disabled for both null
                // and "" and is enabled from the first character.
                transferTitleNotEmpty = (transferTitle?.length ?: 0) > 0
            }
            // The spinner's item list and its ItemBinding are read together. Only the list is
            // registered, under id 17, so a change in its contents also rebuilds the adapter.
            if ((dirtyFlags and 0x920000L) != 0L) {
                if (viewModel != null) {
                    donationItemBinding = viewModel.donationLabelBinding
                    donationItems = viewModel.donationLabels
                }
                updateRegistration(17, donationItems)
            }
            if ((dirtyFlags and 0x900020L) != 0L) {
                val addressField = viewModel?.address
                updateRegistration(5, addressField)
                address = addressField?.get()
            }
            // The submit listener is wired only when a view model exists. Otherwise
            // submitClickListener stays null and the button's listener is cleared at the write
            // step, so onClick never sees a null value.
            if ((dirtyFlags and 0x900000L) != 0L && viewModel != null) {
                var listener = clickListener
                if (listener == null) {
                    listener = WithdrawClickListener()
                    clickListener = listener
                }
                // Reusing the cached listener and just updating value keeps the same object on the
                // button across rebinds.
                listener.value = viewModel
                submitClickListener = listener
            }
            if ((dirtyFlags and 0x900040L) != 0L) {
                val postalCodeField = viewModel?.postalCode
                updateRegistration(6, postalCodeField)
                postalCode = postalCodeField?.get()
            }
            if ((dirtyFlags and 0x900080L) != 0L) {
                val defaultPositionField = viewModel?.spinnerSelection
                updateRegistration(7, defaultPositionField)
                // Falls back to position 0 when there is no spinnerSelection field.
                defaultPosition = defaultPositionField?.get() ?: 0
            }
            val loadingFlags = dirtyFlags and 0x900100L
            if (loadingFlags != 0L) {
                val loadingField = viewModel?.loading
                updateRegistration(8, loadingField)
                val loading = loadingField?.get() ?: false
                if (loadingFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (loading) 0x80000000L else 0x40000000L
                }
                // While loading, the scroll view becomes INVISIBLE rather than GONE, so it keeps
                // its size and the layout does not jump when loading ends.
                loadingVisibility = if (loading) View.INVISIBLE else View.VISIBLE
            }
            if ((dirtyFlags and 0x900400L) != 0L) {
                val expressCostField = viewModel?.expressCost
                updateRegistration(10, expressCostField)
                // expressCost stays 0.0 if the field is missing.
                if (expressCostField != null) {
                    expressCost = expressCostField.get()
                }
                if (viewModel != null) {
                    val cost: Double? = expressCost
                    if (cost == null) {
                        expressCostFormatted = "0 z\u0142"
                    } else {
                        // the express cost is charged for every started thousand of the sum
                        val thousands = Math.ceil(viewModel.baseAmount.toDouble() / 1000).toInt().toDouble()
                        viewModel.expressCostTotal = cost * thousands
                        // %d on the truncated total drops any fraction. For example, a base of
                        // 2500 gives 3 started thousands, and a cost of 4.5 gives 13.5, shown as
                        // "13 zł". The unrounded total is also stored on the view model as
                        // expressCostTotal.
                        expressCostFormatted = String.format(Locale.US, "%d z\u0142", viewModel.expressCostTotal.toInt())
                    }
                }
            }
            val expressFlags = dirtyFlags and 0x900801L
            if (expressFlags != 0L) {
                val expressField = viewModel?.express
                updateRegistration(11, expressField)
                // express defaults to false when the view model or field is missing.
                express = expressField?.get() ?: false
                if (expressFlags != 0L) {
                    dirtyFlags = if (express) {
                        dirtyFlags or 0x2000000L
                    } else {
                        dirtyFlags or 0x1000000L
                    }
                }
            }
            if ((dirtyFlags and 0x902000L) != 0L) {
                val buildingNumberField = viewModel?.buildingNumber
                updateRegistration(13, buildingNumberField)
                buildingNumber = buildingNumberField?.get()
            }
            if ((dirtyFlags and 0x908000L) != 0L) {
                val validatedDataField = viewModel?.bankData
                updateRegistration(15, validatedDataField)
                validatedData = validatedDataField?.get()
            }
            val customInputFlags = dirtyFlags and 0x910000L
            if (customInputFlags != 0L) {
                val customInputEnabledField = viewModel?.isCustomValueVisible
                updateRegistration(16, customInputEnabledField)
                val customInputEnabled = customInputEnabledField?.get() ?: false
                if (customInputFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (customInputEnabled) 0x20000000L else 0x10000000L
                }
                // The custom amount input and the text under it are shown only when
                // isCustomValueVisible is true; otherwise both are GONE.
                customDonationInputVisibility = if (!customInputEnabled) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0x940000L) != 0L) {
                val cityField = viewModel?.city
                updateRegistration(18, cityField)
                city = cityField?.get()
            }
            if ((dirtyFlags and 0x980000L) != 0L) {
                val customDonationHintField = viewModel?.hintText
                updateRegistration(19, customDonationHintField)
                customDonationHint = customDonationHintField?.get()
            }
            if ((dirtyFlags and 0xb00000L) != 0L) {
                val validatedAccountField = viewModel?.bankNumber
                updateRegistration(21, validatedAccountField)
                validatedAccount = validatedAccountField?.get()
            }
            // The amount typed by the user is read back here so that a reset in the view model
            // also clears amountInput.
            if ((dirtyFlags and 0xd00000L) != 0L) {
                val customDonationValueField = viewModel?.customDonationValue
                updateRegistration(22, customDonationValueField)
                customDonationValue = customDonationValueField?.get()
            }
        }
        // When express was found true in this pass, expressSupported is read again. This gives
        // showExpressWithdraw a current value for the layout check below even when only the
        // express bit was dirty, a case in which the first read was skipped.
        if ((dirtyFlags and 0x2000000L) != 0L) {
            if (viewModel != null) {
                showExpressWithdrawField = viewModel.expressSupported
            }
            updateRegistration(0, showExpressWithdrawField)
            if (showExpressWithdrawField != null) {
                showExpressWithdraw = showExpressWithdrawField.get()
            }
            if ((dirtyFlags and 0x900001L) != 0L) {
                dirtyFlags = if (showExpressWithdraw) {
                    dirtyFlags or 0x200000000L
                } else {
                    dirtyFlags or 0x100000000L
                }
            }
        }
        // The express layout needs both express checked and express supported: supported but
        // unchecked gives GONE, and both true gives VISIBLE.
        val expressLayoutFlags = dirtyFlags and 0x900801L
        var expressLayoutVisibility = 0
        if (expressLayoutFlags != 0L) {
            if (!express) {
                showExpressWithdraw = false
            }
            if (expressLayoutFlags != 0L) {
                dirtyFlags = dirtyFlags or if (showExpressWithdraw) 0x2000000000L else 0x1000000000L
            }
            expressLayoutVisibility = if (showExpressWithdraw) View.VISIBLE else View.GONE
        }
        // Write step: each block below updates only the views whose mask matches the snapshot,
        // using the values computed above.
        if ((dirtyFlags and 0x910000L) != 0L) {
            amountInput.visibility = customDonationInputVisibility
            loadingText.visibility = customDonationInputVisibility
        }
        if ((dirtyFlags and 0xd00000L) != 0L) {
            TextViewBindingAdapter.setText(amountInput, customDonationValue)
        }
        // Only on a full rebind (bit 23): attaches the two-way listeners to the inputs and
        // checkboxes and sets the toolbar title and buttons. These depend on no field, so they are
        // set once, not on every change.
        if ((dirtyFlags and 0x800000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(amountInput, null, null, null, customDonationValueListener)
            CompoundButtonBindingAdapter.setListeners(agreementCheckBox, null, donateToDormeviaListener)
            TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, transferTitleListener)
            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, addressListener)
            TextViewBindingAdapter.setTextWatcher(buildingInput, null, null, null, buildingNumberListener)
            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, cityListener)
            TextViewBindingAdapter.setTextWatcher(postalInput, null, null, null, postalCodeListener)
            // The toolbar shows the withdraw title with a close button and no back button.
            headerBinding.setTitleMiddle(root.resources.getString(R.string.withdraw_title))
            headerBinding.setAllowBack(false)
            headerBinding.setAllowClose(true)
            CompoundButtonBindingAdapter.setListeners(termsCheckBox, null, expressListener)
        }
        // The agreement checkbox state and both donation layouts share the donate bits.
        if ((dirtyFlags and 0x904000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(agreementCheckBox, donateToDormevia)
            donationLayout.visibility = donateVisibility
            customDonationLayout.visibility = donateVisibility
        }
        if ((dirtyFlags and 0x900010L) != 0L) {
            TextViewBindingAdapter.setText(codeInput, transferTitle)
            submitButton.isEnabled = transferTitleNotEmpty
        }
        // A new view model or full rebind replaces the submit listener and passes the view model
        // down to both included bindings.
        if ((dirtyFlags and 0x900000L) != 0L) {
            submitButton.setOnClickListener(submitClickListener)
            loadMore.setViewModel(viewModel)
            headerBinding.setViewModel(viewModel)
        }
        if ((dirtyFlags and 0x980000L) != 0L) {
            TextViewBindingAdapter.setText(loadingText, customDonationHint)
        }
        if ((dirtyFlags and 0x900801L) != 0L) {
            expressLayout.visibility = expressLayoutVisibility
        }
        if ((dirtyFlags and 0x900400L) != 0L) {
            TextViewBindingAdapter.setText(expressCostText, expressCostFormatted)
        }
        if ((dirtyFlags and 0x900002L) != 0L) {
            TextViewBindingAdapter.setText(donationText, donationToDormeviaFormatted)
        }
        if ((dirtyFlags and 0xb00000L) != 0L) {
            TextViewBindingAdapter.setText(totalText, validatedAccount)
        }
        if ((dirtyFlags and 0x904404L) != 0L) {
            TextViewBindingAdapter.setText(feeText, remainingAmount)
        }
        if ((dirtyFlags and 0x908000L) != 0L) {
            TextViewBindingAdapter.setText(donationHintText, validatedData)
        }
        if ((dirtyFlags and 0x900008L) != 0L) {
            addressSection.visibility = addressSectionVisibility
        }
        if ((dirtyFlags and 0x900020L) != 0L) {
            TextViewBindingAdapter.setText(addressInput, address)
        }
        if ((dirtyFlags and 0x902000L) != 0L) {
            TextViewBindingAdapter.setText(buildingInput, buildingNumber)
        }
        if ((dirtyFlags and 0x940000L) != 0L) {
            TextViewBindingAdapter.setText(cityInput, city)
        }
        if ((dirtyFlags and 0x900040L) != 0L) {
            TextViewBindingAdapter.setText(postalInput, postalCode)
        }
        if ((dirtyFlags and 0x900080L) != 0L) {
            setSelectedPosition(donationSpinner, defaultPosition)
        }
        if ((dirtyFlags and 0x920000L) != 0L) {
            // Rebuilds the spinner adapter from the label list with item_donation_drop as the item
            // layout, passing null for the remaining parameters.
            BindingCollectionAdapters.setAdapter<String>(
                donationSpinner, donationItemBinding, null, donationItems, null,
                R.layout.item_donation_drop, null, null
            )
        }
        // Applies the loading visibility computed above to the whole scroll view.
        if ((dirtyFlags and 0x900100L) != 0L) {
            scrollView.visibility = loadingVisibility
        }
        if ((dirtyFlags and 0x900800L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(termsCheckBox, express)
        }
        // Shows or hides the terms checkbox according to expressSupported.
        if ((dirtyFlags and 0x900001L) != 0L) {
            termsCheckBox.visibility = expressCheckBoxVisibility
        }
        // The included bindings run their own pending work after this binding's views are updated;
        // their flags are separate from mDirtyFlags.
        ViewDataBinding.executeBindingsOn(headerBinding)
        ViewDataBinding.executeBindingsOn(loadMore)
    }

    /**
     * Submit handler for the form. value must hold the view model before a click, and
     * executeBindings sets it before attaching the listener.
     */
    class WithdrawClickListener : View.OnClickListener {
        var value: WithdrawalViewModel? = null

        override fun onClick(v: View) {
            // The !! throws if value is null; the binding attaches this listener only after
            // setting value.
            val viewModel: WithdrawalViewModel = this.value!!
            // Empty address parts are turned into null, so only filled-in parts are passed on; for
            // example, a building number of "" becomes null while "12" is sent as is.
            val street = if (viewModel.address.getNonNull().length == 0) null else viewModel.address.get()
            val city = if (viewModel.city.getNonNull().length == 0) null else viewModel.city.get()
            val postal = if (viewModel.postalCode.getNonNull().length == 0) null else viewModel.postalCode.get()
            val building = if (viewModel.buildingNumber.getNonNull().length == 0) null else viewModel.buildingNumber.get()

            var donationValue: String? = null
            // Without the donate flag, no request is sent from here. Instead a
            // WithdrawRemindActivity is started with the title, value map, address parts, express
            // as 1 or 0 and the base sum.
            if (!viewModel.customValueEnabled.get()) {
                val context = viewModel.context
                val transferTitle = viewModel.transferTitle.get()
                val withdrawalMap = viewModel.donationValueMap
                val express = if (viewModel.express.get()) 1 else 0
                val amount = viewModel.baseAmount
                val intent = Intent(context, WithdrawRemindActivity::class.java)
                intent.putExtra("DonationRemindActivity:TRANSFER_TITLE_EXTRA", transferTitle)
                intent.putExtra("DonationRemindActivity:WITHDRAWAL_MAP_EXTRA", withdrawalMap)
                intent.putExtra("DonationRemindActivity:CITY_EXTRA", city)
                intent.putExtra("DonationRemindActivity:STREET_EXTRA", street)
                intent.putExtra("DonationRemindActivity:POSTAL_EXTRA", postal)
                intent.putExtra("DonationRemindActivity:EXPRESS_EXTRA", express)
                intent.putExtra("DonationRemindActivity:SUM_EXTRA", amount)
                intent.putExtra("DonationRemindActivity:BUILDING_EXTRA", building)
                // The activity is started from the view model's context.
                context.startActivity(intent)
            } else {
                // The last spinner entry stands for a typed amount: with 4 labels, selectedIndex 3
                // takes customDonationValue, while index 1 takes donationKeys[1].
                if (viewModel.selectedIndex == viewModel.donationLabels.size - 1) {
                    donationValue = viewModel.customDonationValue.get()
                } else {
                    if (viewModel.customValueEnabled.get()) {
                        donationValue = viewModel.donationKeys[viewModel.selectedIndex]
                    }
                }
                // A progress dialog with the sending text is shown before the request is built.
                DialogHelper.getInstance().showProgressDialog(viewModel.context, R.string.sending)
                val api: DormeviaPLService = Api.endpoints()
                val token = TokenManager.INSTANCE.getToken()
                val transferTitle2 = viewModel.transferTitle.get()
                val withdrawalMap2 = viewModel.donationValueMap
                // Express is sent only when the view model says it is supported; otherwise 0 goes
                // out even if the box is checked.
                val showExpress = viewModel.expressSupported.get()
                val express = if (viewModel.express.get()) 1 else 0
                // donate is sent as true or as null, never as false.
                val donate = viewModel.customValueEnabled.get()
                // The request built by postWithdrawal is handed to viewModel.getData, together
                // with a WithdrawalSuccessListener built on the same view model.
                viewModel.getData(
                    api.postWithdrawal(
                        token, transferTitle2, withdrawalMap2, city, street, postal, building,
                        if (showExpress) express else 0,
                        if (donate) true else null,
                        donationValue,
                    ), WithdrawalSuccessListener(viewModel)
                )
            }
        }
    }

    /**
     * Static lookup tables shared by all instances and read by mapBindings in the secondary
     * constructor.
     */
    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(26)
        private val sViewsWithIds: SparseIntArray

        init {
            // The root layout at index 0 includes the toolbar and loading item layouts, stored at
            // binding slots 22 and 23, which the constructor casts to ToolbarOldBinding and
            // LoadingItemBinding.
            sIncludes.setIncludes(
                0,
                arrayOf("item_toolbar_old", "item_loading_dormevia"),
                intArrayOf(22, 23),
                intArrayOf(R.layout.item_toolbar_old, R.layout.item_loading_dormevia)
            )
            // Views found only by id: the form container goes to slot 24 and the transaction cost
            // container to slot 25, the two LinearLayout slots passed to the parent.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.withdraw_form, 24)
            sViewsWithIds.put(R.id.container_transaction_cost, 25)
        }
    }
}
