/*
 * Binds a dialog for entering an image link. A title view and an insert button each get their own
 * ClickAdapter listener on the first full rebind, and both clicks return through
 * _internalCallbackOnClick keyed by source id. Source 2, the title, only dismisses the dialog
 * through the view model. Source 1, the insert button, reads the link field and, if it holds text,
 * inserts it into the description editor of the hosting ChipinEditActivity and then dismisses. The
 * view model is the only accepted variable, and its changes only set dirty bit 1, which
 * executeBindings does not use.
 */
package app.databinding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.chipin.edit.ChipinEditViewModel
import app.ui.callback.ClickAdapter
import pl.dormevia.R
import pl.dormevia.feature.chipinedit.ChipinEditActivity

class ChipinEditLinkBindingImpl (bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        PutImgDialogBinding(bindingComponent, root, 1, bindings[0] as ConstraintLayout, bindings[5] as EditText, bindings[4] as TextView, bindings[1] as TextView, bindings[3] as TextView), ClickAdapter.ClickCallback {
    /**
     * Bit 2 is the full-rebind bit set by invalidateAll, and bit 1 records view-model changes.
     */
    var mDirtyFlags: Long = -1
    val titleView: TextView
    val clickListener1: View.OnClickListener
    val clickListener2: View.OnClickListener
    init {
        this.rootLayout.setTag(null)
        this.titleView = bindings[2] as TextView
        this.titleView.setTag(null)
        this.insertButton.setTag(null)
        this.setRootTag(root)
        // Source ids 1 and 2 tell the shared callback which of the two views was clicked.
        this.clickListener1 = ClickAdapter(this, 1)
        this.clickListener2 = ClickAdapter(this, 2)
        invalidateAll()
    }

    /**
     * mapBindings fills 6 slots, with tv_title, link_hader and link_et mapped to indices 3 to 5.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.tv_title, 3)
            sViewsWithIds.put(R.id.link_hader, 4)
            sViewsWithIds.put(R.id.link_et, 5)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    override fun setViewModel(fragment: ChipinEditViewModel?) {
        // Observing in slot 0 sends view-model change notifications to onFieldChange with
        // localFieldId 0.
        this.updateRegistration(0, fragment)
        this.viewModel = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        this.notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0.toLong()) true else false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Only id 83 is accepted because this binding has no item variable; any other id
            // reports false.
            83 -> this.setViewModel(value as ChipinEditViewModel?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as ChipinEditViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(ObjectViewModel: ChipinEditViewModel?, fieldId: Int): Boolean {
        // Only fieldId 0 marks the binding dirty; any other property id is reported as unhandled.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            else -> return false
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // The flags are taken and reset in one locked step, so bits set by a concurrent change
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        if (dirtyFlags and 2L != 0L) {
            // Both listeners are attached only on the full rebind, so replacing the view model
            // does not reattach them; the callback reads this.viewModel at click time.
            this.insertButton.setOnClickListener(clickListener1)
            this.titleView.setOnClickListener(clickListener2)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            2 -> {
                // Tapping the title dismisses the dialog, and nothing happens if the view model is
                // null.
                val viewModel: ChipinEditViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.dismissLoadingDialog()
                }
            }
            1 -> {
                val viewModel: ChipinEditViewModel? = this.viewModel
                if (this.linkInput != null) {
                    this.linkInput.text
                    TextUtils.isEmpty(this.linkInput.text)
                    // With empty or missing text, or no view model, nothing is inserted and the
                    // dialog stays open.
                    if (!TextUtils.isEmpty(this.linkInput.text) && viewModel != null && this.linkInput.text != null) {
                        this.linkInput.text.toString()
                        val url = this.linkInput.text.toString()
                        // The activity must be a ChipinEditActivity whose binding is a
                        // ChipinEditBinding, or the casts throw. The link is passed to insertImage
                        // with "image" as the second argument.
                        val activity: ChipinEditActivity = viewModel.activity as ChipinEditActivity
                        (activity.binding as ChipinEditBinding).descriptionEditor.insertImage(url, "image")
                        viewModel.dismissLoadingDialog()
                    }
                }
            }
        }
    }
}
