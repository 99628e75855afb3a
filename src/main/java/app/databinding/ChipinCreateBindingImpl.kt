/*
 * Binds the chip-in creation screen: it copies the view model's amount and subject into two
 * EditTexts, writes edits back through inverse listeners, enables the submit button only when both
 * values are non-empty, and posts the chip-in on click. Each change source (toolbar, amount field,
 * subject field, view model, or a full invalidate) ORs its own bit into mDirtyFlags under a lock
 * and requests a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose inputs changed. Observables are registered under local ids 0 to 3, which
 * onFieldChange maps back to dirty bits.
 */
package app.databinding

import androidx.databinding.adapters.TextViewBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.base.BaseValidatedActivity
import chipin.create.ChipinCreateDismissListener
import chipin.create.ChipinCreateErrorConsumer
import chipin.create.ChipinCreateSuccessConsumer
import app.ui.callback.ClickAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.DormeviaPLService
import pl.dormevia.core.util.DialogDepository
import pl.dormevia.feature.chipincreate.ChipinCreateActivity
import pl.dormevia.feature.chipincreate.ChipinCreateViewModel
import pl.dormevia.util.TokenManager

/**
 * The super constructor receives 4 as the count of observed local ids, matching ids 0 to 3 in
 * onFieldChange. The bindings array holds views by index: 0 root layout, 1 targetInput, 2
 * subjectInput, 3 submitButton, 4 the included toolbar binding, 5 the spinner.
 */
class ChipinCreateBindingImpl(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : ActivityChipinCreateBinding(bindingComponent, root, 4,
        bindings[2] as EditText?, bindings[1] as EditText?, bindings[5] as Spinner?,
        bindings[4] as ToolbarOldBinding?, bindings[3] as Button?),
    ClickAdapter.ClickCallback {
    // two-way binding: subjectInput text -> viewModel.amount
    var mAmountCallback: InverseBindingListener = InverseBindingListener {
        val callbackArg_0 = TextViewBindingAdapter.getTextString(subjectInput)
        val viewModel = this.viewModel
        // With no view model bound, or a null amount field, the typed text is dropped rather than
        // stored.
        if (viewModel != null) {
            val viewModelAmount = viewModel.amount
            if (viewModelAmount != null) {
                viewModelAmount.set(callbackArg_0)
            }
        }
    }
    // two-way binding: targetInput text -> viewModel.subject
    var mSubjectCallback: InverseBindingListener = InverseBindingListener {
        val callbackArg_0 = TextViewBindingAdapter.getTextString(targetInput)
        val viewModel = this.viewModel
        // Same null handling as the amount listener: the typed subject is lost when no view model
        // or subject field is bound.
        if (viewModel != null) {
            val viewModelSubject = viewModel.subject
            if (viewModelSubject != null) {
                viewModelSubject.set(callbackArg_0)
            }
        }
    }
    /**
     * Bit layout: 0x1 toolbar, 0x2 viewModel.amount, 0x4 viewModel.subject, 0x8 the view model
     * reference, 0x10 a full invalidate. Higher bits are only set on the local copy inside
     * executeBindings. The all-ones start value is replaced by 0x10 when init calls invalidateAll.
     */
    var mDirtyFlags = -1L
    val mboundView0: LinearLayout
    /**
     * ClickAdapter forwards clicks to _internalCallbackOnClick with source id 1; the listener is
     * attached to submitButton only during a full pass (bit 0x10).
     */
    val mCallback: View.OnClickListener

    /**
     * Maps the 6 views of the layout, using sIncludes for the toolbar include and sViewIds for the
     * spinner, and hands the array to the primary constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
        : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewIds))

    /**
     * Tags of the bound views are cleared after mapping. The spinner is found by id and is left as
     * is. invalidateAll at the end schedules the first full binding pass.
     */
    init {
        this.subjectInput.tag = null
        this.targetInput.tag = null
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.tag = null
        this.submitButton.tag = null
        setRootTag(root)
        mCallback = ClickAdapter(this, 1)
        invalidateAll()
    }

    /**
     * Reached through onFieldChange with local id 0. Only fieldId 0 sets bit 0x1 and asks for a
     * rebind; any other field id returns false, so the change is ignored.
     */
    private fun onChangeToolbarLayout(toolbarLayoutBinding: ToolbarOldBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 is in masks 0x1e, 0x1c, 0x1a and 0x18, so both texts, the submit state and the
     * toolbar's view model are recomputed.
     */
    private fun onChangeViewModel(ChipinCreateViewModel: ChipinCreateViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x2 is in masks 0x1e and 0x1a, so the amount text and the submit button state are
     * refreshed.
     */
    private fun onChangeViewModelAmount(ViewModelAmount: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 is in masks 0x1e and 0x1c, so the subject text and the submit button state are
     * refreshed.
     */
    private fun onChangeViewModelSubject(ViewModelSubject: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Handles the submit click; sourceId is not consulted because only one clickable view uses
     * this callback. The loading dialog is shown before the amount is checked. With no view model
     * bound, the click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        // viewModel
        val viewModel = this.viewModel

        if (viewModel != null) {
            (viewModel.activity as BaseValidatedActivity<*, *>).showLoadingDialog()
            val amount: BigDecimal
            try {
                // Text such as "12,50" or "" throws NumberFormatException and ends in the error
                // dialog with no request sent; "12.50" parses to 12.50.
                amount = BigDecimal(viewModel.amount.get()!!)
            } catch (e: NumberFormatException) {
                com.orhanobut.logger.Logger.e(e, "")
                val dialogDepository: DialogDepository = (viewModel.activity as ChipinCreateActivity).dialogDepository
                val title = viewModel.getString(R.string.error)
                val message = viewModel.getString(R.string.amount_should_be_a_valid_number)
                dialogDepository.showDialog(title, message, ChipinCreateDismissListener())
                return
            }
            val zero = BigDecimal.ZERO
            val service: DormeviaPLService = Api.endpoints()
            val token = TokenManager.INSTANCE.getToken()
            val subject = viewModel.subject.get()
            // Example with amount 20: type 0 sends (20, 0) and type 2 sends (1, 20). The request
            // is tied to the view model's lifecycle, runs on an IO thread, and both consumers
            // receive the result on the main thread.
            val type = viewModel.selectedType
            // type 0 sends the amount as the first value, any other type sends it as the second
            service.postChipin(token, subject,
                    if (type == 0) amount else BigDecimal.ONE,
                    if (type == 0) zero else amount)
                    .compose(viewModel.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ChipinCreateSuccessConsumer(viewModel), ChipinCreateErrorConsumer(viewModel))
        }
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change arriving during the pass sets
     * fresh bits for a later pass. Derived bits record which branch of each null or empty check
     * was taken. Each value is read only when the earlier check allows it: amount non-null (0x40),
     * then amount non-empty (0x400) before reading the subject, then subject non-null (0x100)
     * before measuring it.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // localize variables for thread safety
        // viewModel
        val viewModel = this.viewModel
        // viewModel.subject
        var viewModelSubject: ObservableField<String>? = null
        // viewModel.amount.get()
        var viewModelAmountGet: String? = null
        // viewModel.subject.get()
        var viewModelSubjectGet: String? = null
        // viewModel.amount.get() != null
        var viewModelAmountGetNotNull = false
        // 0x1e covers amount, subject, view model and a full pass; a toolbar-only change (0x1)
        // skips every field read.
        if ((dirtyFlags and 0x1eL) != 0L) {
            // viewModel.amount
            var viewModelAmount: ObservableField<String>? = null
            if (viewModel != null) {
                viewModelAmount = viewModel.amount
            }
            // Registering under id 1 routes later changes of this field to onFieldChange with
            // local id 1.
            updateRegistration(1, viewModelAmount)

            if (viewModelAmount != null) {
                viewModelAmountGet = viewModelAmount.get()
            }
            viewModelAmountGetNotNull = viewModelAmountGet != null
            if ((dirtyFlags and 0x1eL) != 0L) {
                if (viewModelAmountGetNotNull) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            if ((dirtyFlags and 0x1cL) != 0L) {
                if (viewModel != null) {
                    viewModelSubject = viewModel.subject
                }
                // The subject is read here whenever 0x1c matches, so its text can still be shown
                // while the amount is empty.
                updateRegistration(2, viewModelSubject)

                if (viewModelSubject != null) {
                    viewModelSubjectGet = viewModelSubject.get()
                }
            }
        }
        // nonEmpty(viewModel.amount.get())
        var viewModelAmountGetNonEmpty = (dirtyFlags and 0x40L) != 0L && (viewModelAmountGet?.length ?: 0) > 0
        if ((dirtyFlags and 0x1eL) != 0L) {
            if (!viewModelAmountGetNotNull) {
                viewModelAmountGetNonEmpty = false
            }
            if ((dirtyFlags and 0x1eL) != 0L) {
                if (viewModelAmountGetNonEmpty) {
                    dirtyFlags = dirtyFlags or 0x400L
                } else {
                    dirtyFlags = dirtyFlags or 0x200L
                }
            }
        } else {
            viewModelAmountGetNonEmpty = false
        }
        // viewModel.subject.get() != null
        var viewModelSubjectGetNotNull = false
        // The subject is checked for null only after a non-empty amount (0x400). An empty amount
        // therefore leaves viewModelSubjectGetNotNull false and the button disabled without
        // looking at the subject.
        if ((dirtyFlags and 0x400L) != 0L) {
            if (viewModel != null) {
                viewModelSubject = viewModel.subject
            }
            updateRegistration(2, viewModelSubject)
            if (viewModelSubject != null) {
                viewModelSubjectGet = viewModelSubject.get()
            }
            viewModelSubjectGetNotNull = viewModelSubjectGet != null
        }
        if ((dirtyFlags and 0x1eL) != 0L) {
            if (!viewModelAmountGetNonEmpty) {
                viewModelSubjectGetNotNull = false
            }
            if ((dirtyFlags and 0x1eL) != 0L) {
                if (viewModelSubjectGetNotNull) {
                    dirtyFlags = dirtyFlags or 0x100L
                } else {
                    dirtyFlags = dirtyFlags or 0x80L
                }
            }
        } else {
            viewModelSubjectGetNotNull = false
        }
        // nonEmpty(viewModel.subject.get())
        var viewModelSubjectGetNonEmpty = false
        // Only a non-null subject (0x100) reaches the length check.
        if ((dirtyFlags and 0x100L) != 0L) {
            if (viewModel != null) {
                viewModelSubject = viewModel.subject
            }
            updateRegistration(2, viewModelSubject)
            if (viewModelSubject != null) {
                viewModelSubjectGet = viewModelSubject.get()
            }
            viewModelSubjectGetNonEmpty = (viewModelSubjectGet?.length ?: 0) > 0
        }
        // Final enable rule: amount non-null and non-empty, and subject non-null and non-empty.
        // Example: amount "5" with subject "" passes the null check but has length 0, so the
        // button is disabled; amount "5" with subject "Trip" enables it.
        val submitDirtyFlags = dirtyFlags and 0x1eL
        if (submitDirtyFlags == 0L || !viewModelSubjectGetNotNull) {
            viewModelSubjectGetNonEmpty = false
        }
        // batch finished
        if ((dirtyFlags and 0x1aL) != 0L) {
            // Mask 0x1a (amount, view model or full pass) writes the amount into subjectInput; a
            // subject-only change leaves it alone.
            TextViewBindingAdapter.setText(subjectInput, viewModelAmountGet)
        }
        // Only invalidateAll sets bit 0x10, so text watchers, the toolbar's back and close
        // settings and the click listener are installed once per full pass.
        if ((dirtyFlags and 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(subjectInput, null, null, null, mAmountCallback)
            TextViewBindingAdapter.setTextWatcher(targetInput, null, null, null, mSubjectCallback)
            toolbarLayout.setAllowBack(false)
            toolbarLayout.setAllowClose(true)
            submitButton.setOnClickListener(mCallback)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(targetInput, viewModelSubjectGet)
        }
        // The toolbar receives the view model when it changes (0x8) or on a full pass.
        if ((dirtyFlags and 0x18L) != 0L) {
            toolbarLayout.setViewModel(viewModel)
        }
        if (submitDirtyFlags != 0L) {
            submitButton.isEnabled = viewModelSubjectGetNonEmpty
        }
        // Runs the included toolbar's own pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(toolbarLayout)
    }

    /**
     * Also reports pending work in the included toolbar, so either binding being dirty counts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Overwrites instead of ORing: 0x10 alone is enough because every mask in executeBindings
     * includes it. The included toolbar is invalidated too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        toolbarLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Dispatches observable callbacks by the local id given to updateRegistration: 0 toolbar, 1
     * amount, 2 subject, 3 view model. Unknown ids return false.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 ->
                return onChangeToolbarLayout(`object` as ToolbarOldBinding?, fieldId)
            1 ->
                return onChangeViewModelAmount(`object` as ObservableField<String>?, fieldId)
            2 ->
                return onChangeViewModelSubject(`object` as ObservableField<String>?, fieldId)
            3 ->
                return onChangeViewModel(`object` as ChipinCreateViewModel?, fieldId)
        }
        return false
    }

    /**
     * Passes the owner on to the included toolbar binding as well.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbarLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only variable id 83 is accepted; it is the same id setViewModel notifies. Any other id
     * returns false and leaves the binding unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (83 == variableId) {
            setViewModel(variable as ChipinCreateViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Registers the view model under local id 3 so its own changes reach onChangeViewModel. The
     * new value is applied only in the next executeBindings.
     */
    override fun setViewModel(viewModel: ChipinCreateViewModel?) {
        updateRegistration(3, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    companion object {

        /**
         * Six layout slots: the root at index 0 includes item_toolbar_old, which becomes the
         * binding at index 4, and the spinner is mapped by its id to index 5.
         */
        val sIncludes = ViewDataBinding.IncludedLayouts(6)
        val sViewIds: SparseIntArray

        init {
            sIncludes.setIncludes(0,
                    arrayOf("item_toolbar_old"),
                    intArrayOf(4),
                    intArrayOf(R.layout.item_toolbar_old))
            sViewIds = SparseIntArray()
            sViewIds.put(R.id.spinner_type, 5)
        }
    }

}
