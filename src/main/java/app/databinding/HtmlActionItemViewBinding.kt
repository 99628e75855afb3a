/*
 * Binds one HTML-editor toolbar entry to a single image view. The item's action type picks the
 * icon, and its selection state picks the tint. The setters and observable callbacks set dirty
 * bits and request a rebind, and executeBindings consumes those bits under the lock. The item's
 * isSelected observable is watched in local slot 0 and the view model in slot 1. A click goes
 * through the ClickAdapter into _internalCallbackOnClick, which toggles selection in the view
 * model's list and then runs an editor command or opens an insert dialog.
 */
package app.databinding

import androidx.core.widget.ImageViewCompat
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import app.chipin.edit.ChipinEditViewModel
import app.ui.callback.ClickAdapter
import pl.dormevia.R
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import pl.dormevia.model.chipinedit.HtmlActionItemBinding

/**
 * bindings[0] must be the AppCompatImageView found by mapBindings, and the 2 passed to the
 * superclass is the number of observable slots used by onFieldChange.
 */
class HtmlActionItemViewBinding(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ItemHtmlEditorBinding(bindingComponent, root, 2), ClickAdapter.ClickCallback {


    // Dirty bits: 1 = item.isSelected, 2 = viewModel, 4 = item, 8 = full rebind
    var mDirtyFlags: Long = -1L
    val imageView: AppCompatImageView = bindings[0] as AppCompatImageView
    val imageViewClickListener: View.OnClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))

    /**
     * invalidateAll runs last, so the first rebind sees only bit 8. Bit 8 is inside the 0xd mask,
     * so that pass attaches the click listener and also draws the icon.
     */
    init {
        imageView.tag = null
        setRootTag(root)
        imageViewClickListener = ClickAdapter(this, 1)
        invalidateAll()
    }

    /**
     * Only fieldId 0, a change to the whole field, marks bit 1; any other id returns false and
     * triggers no rebind.
     */
    private fun onChangeItemIsSelected(itemIsSelected: ObservableField<Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
                return true
            }
        }
        return false
    }

    private fun onChangeViewModel(viewModel: ChipinEditViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
                return true
            }
        }
        return false
    }

    /**
     * mItem and mViewModel are read once into locals, so the rest of the call works on one
     * consistent pair even if a setter runs meanwhile.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val item = mItem
        val viewModel = mViewModel
        if (viewModel != null && item != null) {
            val actionType = item.actionType
            val selectable = item.isSelectable
            // The entry is looked up in the view model's list by actionType rather than toggled on
            // item directly. If that entry is the bound item, setting isSelected fires slot 0,
            // sets bit 1 and retints the icon. For example, an unselected selectable item becomes
            // selected and turns from white to blue.
            val selected = (viewModel.htmlActionItems as ObservableArrayList<HtmlActionItemBinding>)
                .first { it.actionType == actionType }
                .isSelected.get()
            // When isSelected holds null, nothing is toggled, but the action below still runs.
            if (selectable && selected != null) {
                (viewModel.htmlActionItems as ObservableArrayList<HtmlActionItemBinding>)

                    .first { it.actionType == actionType }
                    .isSelected.set(!selected)
            }
            // This assumes the view model's activity is a ChipinEditActivity whose binding is
            // ChipinEditBinding. Any other type throws ClassCastException.
            val activity = viewModel.activity as ChipinEditActivity
            // These action numbers must stay in step with the icon choice in executeBindings.
            // Types 1 to 7 call the activity's description editor, 8 to 10 open a dialog, and any
            // other value does nothing.
            when (actionType) {
                1 -> (activity.binding as ChipinEditBinding).descriptionEditor.undo()
                2 -> (activity.binding as ChipinEditBinding).descriptionEditor.redo()
                3 -> (activity.binding as ChipinEditBinding).descriptionEditor.setBold()
                4 -> (activity.binding as ChipinEditBinding).descriptionEditor.setItalic()
                5 -> (activity.binding as ChipinEditBinding).descriptionEditor.setAlignLeft()
                6 -> (activity.binding as ChipinEditBinding).descriptionEditor.setAlignCenter()
                7 -> (activity.binding as ChipinEditBinding).descriptionEditor.setAlignRight()
                8 -> {
                    // The dialog is inflated without a parent and bound to the activity's own view
                    // model before it is handed to DialogHelper.
                    val dialog = PasteLinkDialogBinding.inflate(activity.layoutInflater, null, false)
                    dialog.setViewModel(activity.viewModel as ChipinEditViewModel)
                    DialogHelper.getInstance().showCustomDialog(activity, dialog.root)
                }
                9 -> {
                    val dialog = PutImgDialogBinding.inflate(activity.layoutInflater, null, false)
                    dialog.setViewModel(activity.viewModel as ChipinEditViewModel)
                    DialogHelper.getInstance().showCustomDialog(activity, dialog.root)
                }
                10 -> {
                    val dialog = DialogPutVideoBinding.inflate(activity.layoutInflater, null, false)
                    dialog.setViewModel(activity.viewModel as ChipinEditViewModel)
                    DialogHelper.getInstance().showCustomDialog(activity, dialog.root)
                }
                else -> {
                }
            }
        }
    }

    public override fun executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives during this
        // rebind sets fresh bits for the next pass instead of being lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item = mItem
        var drawable: Drawable? = null
        var actionType = 0
        // 0xd is bits 1, 4 and 8. A pass with only bit 2 set, where only the view model changed,
        // gives 0 here and leaves the view untouched.
        val itemFlags = dirtyFlags and 0xdL
        val selectable: Boolean
        val itemIsSelectedValue: Boolean
        if (itemFlags != 0L) {
            val itemIsSelected: ObservableField<Boolean>?
            if (item != null) {
                itemIsSelected = item.isSelected
                actionType = item.actionType
                selectable = item.isSelectable
            } else {
                itemIsSelected = null
                selectable = false
                actionType = 0
            }
            // Re-registering slot 0 moves the observer from the previous item's isSelected to the
            // new one, and a null item clears it.
            updateRegistration(0, itemIsSelected)
            // An unset or null value unboxes to false.
            itemIsSelectedValue = ViewDataBinding.safeUnbox(itemIsSelected?.get())
        } else {
            selectable = false
            itemIsSelectedValue = false
        }
        // The listener never changes, so it is attached only on a full rebind.
        if (dirtyFlags and 8L != 0L) {
            imageView.setOnClickListener(imageViewClickListener)
        }
        if (itemFlags != 0L) {
            val view = imageView
            // An unknown type leaves drawable null, which clears the image when it is set below.
            when (actionType) {
                1 -> drawable = view.context.getDrawable(R.drawable.undo)
                2 -> drawable = view.context.getDrawable(R.drawable.redo)
                3 -> drawable = view.context.getDrawable(R.drawable.format_bold)
                4 -> drawable = view.context.getDrawable(R.drawable.format_italic)
                5 -> drawable = view.context.getDrawable(R.drawable.format_align_left)
                6 -> drawable = view.context.getDrawable(R.drawable.format_align_center)
                7 -> drawable = view.context.getDrawable(R.drawable.format_align_right)
                8 -> drawable = view.context.getDrawable(R.drawable.link)
                9 -> drawable = view.context.getDrawable(R.drawable.image)
                10 -> drawable = view.context.getDrawable(R.drawable.video)
                else -> {
                }
            }
            // The blue tint needs both flags, so a selected but non-selectable item still shows
            // white.
            if (selectable && itemIsSelectedValue) {
                ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.dormevia_blue)))
            } else {
                ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white)))
            }
            view.setImageDrawable(drawable)
        }
    }

    /**
     * Returns true until executeBindings clears the bits, including the initial -1 state.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigning 8 instead of OR-ing drops other pending bits; bit 8 alone still drives both the
     * listener and the item branch.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false
            }
            return onChangeViewModel(`object` as ChipinEditViewModel?, fieldId)
        }
        return onChangeItemIsSelected(`object` as ObservableField<Boolean>?, fieldId)
    }

    /**
     * isSelected is not registered here; executeBindings does that when it handles bit 4.
     */
    override fun setItem(item: HtmlActionItemBinding?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(36)
        super.requestRebind()
    }

    /**
     * Ids 36 and 83 match the ids the two setters pass to notifyPropertyChanged, and any other id
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (36 == variableId) {
            setItem(variable as HtmlActionItemBinding?)
        } else {
            if (83 != variableId) {
                return false
            }
            setViewModel(variable as ChipinEditViewModel?)
        }
        return true
    }

    /**
     * The view model is registered in slot 1 before it is stored, so its later changes set bit 2
     * through onChangeViewModel.
     */
    override fun setViewModel(viewModel: ChipinEditViewModel?) {
        updateRegistration(1, viewModel)
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(83)
        super.requestRebind()
    }
}
