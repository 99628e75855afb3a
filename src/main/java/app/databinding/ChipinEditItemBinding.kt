/*
 * Binds one clickable row in the ChipinEdit screen: the root LinearLayout gets a ClickAdapter
 * listener, and a click asks the view model's activity, which has to be a ChipinEditActivity, to
 * open menu group 1. Only bit 4, set by invalidateAll, makes executeBindings attach that listener.
 * A view model change sets bit 1, which executeBindings does not act on, because the view model is
 * read only at click time.
 */
package app.databinding

import androidx.databinding.DataBindingComponent
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import app.ui.callback.ClickAdapter
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import pl.dormevia.model.chipinedit.ChipinEditAddPhotoVideoBinding
import app.chipin.edit.ChipinEditViewModel

class ChipinEditItemBinding : ChipinEditAddItemBinding, ClickAdapter.ClickCallback {

    // Bits of pending binding changes; -1 marks everything as changed
    var dirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null))

    constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(bindingComponent, view, 1, bindings[0] as LinearLayout) {
        rootLayout.setTag(null)
        setRootTag(view)
        clickListener = ClickAdapter(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if(dirtyFlags != 0L) true else false
        }
    }

    private fun onChangeViewModel(chipinEditViewModel: ChipinEditViewModel?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        return if(localFieldId != 0) false else onChangeViewModel(any as ChipinEditViewModel?, fieldId)
    }

    /**
     * Id 36 sets the item and id 83 the view model; any other id returns false.
     */
    override fun setVariable(variableId: Int, any: Any?): Boolean {
        if(variableId != 36) {
            return if (variableId != 83) false else {
                setViewModel(any as ChipinEditViewModel?)
                true
            }
        }
        setItem(any as ChipinEditAddPhotoVideoBinding?)
        return true
    }

    override fun setViewModel(chipinEditViewModel: ChipinEditViewModel?) {
        updateRegistration(0, chipinEditViewModel)
        this.viewModel = chipinEditViewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    /**
     * Only stores the item: it sets no dirty bit and sends no notification, and executeBindings
     * never reads it.
     */
    override fun setItem(chipinEditAddPhotoVideoBinding: ChipinEditAddPhotoVideoBinding?) {
        this.item = chipinEditAddPhotoVideoBinding
    }

    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        if ((flags and 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener)
        }
    }

    val clickListener: View.OnClickListener
    /**
     * The index is not checked, so any click index opens menu group 1; with no view model the
     * click is ignored.
     */
    override fun _internalCallbackOnClick(index: Int, view: View?): Unit {
        val model = viewModel
        if (model != null) {
            val activity = model.activity as ChipinEditActivity
            activity.openMenuGroup(1)
        }
    }
}
