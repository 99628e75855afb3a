/*
 * Binds a card that, when clicked, asks the edit screen's activity to open menu group 1. The root
 * CardView and one LinearLayout come from the view array built by mapBindings. Construction sets
 * the full-rebind bit through invalidateAll, so the first executeBindings attaches the single
 * ClickAdapter listener to the card. Later view-model changes only set bit 1, which
 * executeBindings does not act on. The click returns through the ClickCallback interface into
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.chipin.edit.ChipinEditViewModel
import app.ui.callback.ClickAdapter
import pl.dormevia.R
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import pl.dormevia.model.chipinedit.ChipinEditAddMediaBinding

class ChipinAddMediaBindingImpl (
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
) : ChipinEditAddMediaItemBinding(
        bindingComponent,
        root,
        1,
        bindings[1] as LinearLayout
), ClickAdapter.ClickCallback {
    /**
     * Pending-work bits: 1 marks a view-model change and 4 a full rebind. The initial -1 (all
     * bits) is replaced by 4 when init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1
    val cardView: CardView
    val clickListener: View.OnClickListener

    init {
        cardView = bindings[0] as CardView
        cardView.setTag(null)
        setRootTag(root)
        // Source id 1 comes back as sourceId on click; it is ignored because only one view is
        // clickable here.
        clickListener = ClickAdapter(this, 1)
        invalidateAll()
    }

    constructor(
            bindingComponent: DataBindingComponent?,
            root: View
    ) : this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds)
    )

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Only photo_add_ll is mapped by id, to index 1 of the 2-slot bindings array; index 0
            // is the root card.
            sViewsWithIds.put(R.id.photo_add_ll, 1)
        }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 4 }
        requestRebind()
    }

    override fun setViewModel(viewModel: ChipinEditViewModel?) {
        // Observing the view model in slot 0 routes its change notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
        notifyPropertyChanged(83)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return if (mDirtyFlags != 0.toLong()) true else false }
    }

    override fun setVariable(variableId: Int, viewModel: Any?): Boolean {
        when (variableId) {
            // Id 36 stores the item and id 83 the view model; any other id returns false so the
            // caller knows the variable was not taken.
            36 -> setItem(viewModel as ChipinEditAddMediaBinding?)
            83 -> setViewModel(viewModel as ChipinEditViewModel?)
            else -> return false
        }
        return true
    }

    override fun setItem(item: ChipinEditAddMediaBinding?) {
        // Unlike setViewModel, this sets no dirty bit and requests no rebind, since
        // executeBindings never reads the item.
        this.item = item
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(`object` as ChipinEditViewModel?, fieldId)
        }
        return false
    }

    private fun onChangeViewModel(ObjectViewModel: ChipinEditViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Copying and clearing the flags under the lock means changes that arrive during the
            // rebind set fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0
        }
        if (dirtyFlags and 4L != 0L) {
            // The listener is attached only on the full rebind, not on view-model changes, because
            // the callback looks up the view model when clicked.
            cardView.setOnClickListener(clickListener)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // A null view model makes the click a no-op; otherwise its activity must be a
        // ChipinEditActivity or the cast throws.
        val viewModelAddMenuActivity = this.viewModel

        if (viewModelAddMenuActivity != null) {
            val addPhotoActivity: ChipinEditActivity =
                    viewModelAddMenuActivity.activity as ChipinEditActivity
            addPhotoActivity.openMenuGroup(1)
        }
    }
}
