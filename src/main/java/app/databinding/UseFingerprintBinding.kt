/*
 * Binds the lock screen's fingerprint prompt to a LockScreenViewModel, wiring its single button to
 * a reusable ClickHandler. setViewModel and change notifications from the view model OR bit 0x1
 * into dirtyFlags, invalidateAll sets 0x2 for a full rebind, and executeBindings takes and clears
 * the bits under a lock before reattaching the listener. Tapping the button cancels the running
 * fingerprint scan and sets the view model's keypadVisible to true.
 */
package app.databinding

import com.github.ajalt.reprint.core.Reprint
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.viewmodel.changepassword.LockScreenViewModel
import pl.dormevia.R

/**
 * @see LockScreenViewModel
 */
class UseFingerprintBinding : LockscreenFingerprintItemBinding {

    /**
     * Created on the first bind with a view model and reused afterwards, with only its viewModel
     * updated.
     */
    var clickHandler: ClickHandler? = null
    var dirtyFlags: Long = -1L
    val container: LinearLayout
    val useFingerprintButton: LinearLayout

    /**
     * Maps 4 views with no includes; the two text views have no binding tags and are found by id
     * through viewIndexMap.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(
        bindingComponent, root, 4, null, viewIndexMap)) {
    }

    /**
     * 1 is the count of observed local fields, the view model being field 0.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 1
        , bindings[3] as TextView?
        , bindings[2] as TextView?) {
        container = bindings[0] as LinearLayout
        container.setTag(null)
        useFingerprintButton = bindings[1] as LinearLayout
        useFingerprintButton.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, which executeBindings handles the same way as a view model change.
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 83 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged.
        if (83 == variableId) {
            setViewModel(variable as LockScreenViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: LockScreenViewModel?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear under the lock so a change during binding schedules another pass
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var viewModelClickHandler: ClickHandler? = null

        // Either bit reattaches the listener; with a null view model the listener stays null,
        // which removes any earlier click handler from the button.
        if (dirtyFlags and 0x3L != 0L) {

            if (viewModel != null) {
                // reuse the click handler, creating it on first use
                viewModelClickHandler = this.clickHandler
                if (viewModelClickHandler == null) {
                    viewModelClickHandler = ClickHandler()
                    this.clickHandler = viewModelClickHandler
                }

                viewModelClickHandler.viewModel = viewModel
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.useFingerprintButton.setOnClickListener(viewModelClickHandler)
        }
    }

    companion object {

        val viewIndexMap: SparseIntArray

        init {
            viewIndexMap = SparseIntArray()
            viewIndexMap.put(R.id.tv_use_fingerprint, 2)
            viewIndexMap.put(R.id.tv_or_enter_pin, 3)
        }
    }

    /**
     * Only local field 0, the view model, is observed; a whole-object change (field id 0) marks it
     * dirty and returns true so a rebind is scheduled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as LockScreenViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(viewModel: LockScreenViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    class ClickHandler : View.OnClickListener {
        var viewModel: LockScreenViewModel? = null

        /**
         * Requires a bound view model; executeBindings always sets one before attaching this
         * handler.
         */
        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            // The fingerprint scan is cancelled first, before the view model is told to show the
            // keypad.
            Reprint.cancelAuthentication()
            viewModel.keypadVisible.set(true)
        }
    }

}
