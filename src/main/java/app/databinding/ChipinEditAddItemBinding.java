/*
 * Ties the item_chipin_edit_add row layout to an item model and a ChipinEditViewModel, and exposes
 * the row's root LinearLayout. The static bind and inflate overloads resolve or inflate that
 * layout through the data binding library and cast the result. The shorter overloads fill in
 * DataBindingUtil's default component. The item and viewModel variables are public fields read by
 * plain getters and written through abstract setters left to a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.chipin.edit.ChipinEditViewModel;
import pl.dormevia.R;
import pl.dormevia.model.chipinedit.ChipinEditAddPhotoVideoBinding;

public abstract class ChipinEditAddItemBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    /**
     * Per-row model, null until stored. getItem returns exactly this field, so callers must handle
     * null before the first setItem.
     */
    public ChipinEditAddPhotoVideoBinding item;
    public ChipinEditViewModel viewModel;

    public ChipinEditAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The only view exposed by field. Other views of the row are reached through this layout
        // or getRoot().
        this.rootLayout = rootLayout;
    }

    public static ChipinEditAddItemBinding bind(View view) {
        return ChipinEditAddItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChipinEditAddItemBinding bind(View view, Object obj) {
        // The view must already be the root of item_chipin_edit_add, since the lookup is keyed by
        // that layout id.
        return (ChipinEditAddItemBinding) bind(obj, view, R.layout.item_chipin_edit_add);
    }

    /**
     * In a list adapter, pass the row's parent with z false, so the row gets its layout parameters
     * from the parent but is not attached twice.
     */
    public static ChipinEditAddItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        return ChipinEditAddItemBinding.inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChipinEditAddItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z, Object obj) {
        return (ChipinEditAddItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_chipin_edit_add, viewGroup, z, obj);
    }

    /**
     * Uses a null parent, so any layout parameters written on the layout's root are not applied
     * until the row is added to a container.
     */
    public static ChipinEditAddItemBinding inflate(LayoutInflater layoutInflater) {
        return ChipinEditAddItemBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChipinEditAddItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ChipinEditAddItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_chipin_edit_add, null, false, obj);
    }

    public ChipinEditAddPhotoVideoBinding getItem() {
        return this.item;
    }

    public abstract void setItem(ChipinEditAddPhotoVideoBinding chipinEditAddPhotoVideoBinding);

    public abstract void setViewModel(ChipinEditViewModel chipinEditViewModel);

    public ChipinEditViewModel getViewModel() {
        return this.viewModel;
    }
}
