/*
 * Ties the item_chipin_edit_add_media row layout to a ChipinEditAddMediaBinding item and a
 * ChipinEditViewModel. No views are exposed as fields, so callers reach the row's views only
 * through getRoot() and the bound variables. The static bind and inflate overloads resolve or
 * inflate that one layout through the data binding library, with the shorter forms passing the
 * default component. The abstract setItem and setViewModel are implemented by a concrete subclass,
 * while the getters read the public fields.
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
import pl.dormevia.model.chipinedit.ChipinEditAddMediaBinding;

public abstract class ChipinEditAddMediaItemBinding extends ViewDataBinding {
    /**
     * Null until stored, so getItem may return null for a row that has not been bound yet.
     */
    public ChipinEditAddMediaBinding item;
    public ChipinEditViewModel viewModel;

    /**
     * _localFieldCount sets how many observable slots the base class allocates for this binding's
     * registrations.
     */
    public ChipinEditAddMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ChipinEditAddMediaItemBinding bind(View view) {
        return ChipinEditAddMediaItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChipinEditAddMediaItemBinding bind(View view, Object obj) {
        // The view must be the root of item_chipin_edit_add_media, because the library lookup is
        // keyed by that layout id.
        return (ChipinEditAddMediaItemBinding) bind(obj, view, R.layout.item_chipin_edit_add_media);
    }

    /**
     * z chooses whether the inflated root is attached to viewGroup (true) or only takes its layout
     * parameters from it (false).
     */
    public static ChipinEditAddMediaItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        return ChipinEditAddMediaItemBinding.inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChipinEditAddMediaItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z, Object obj) {
        return (ChipinEditAddMediaItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_chipin_edit_add_media, viewGroup, z, obj);
    }

    /**
     * With no parent given, the root is neither attached nor given parent layout parameters.
     */
    public static ChipinEditAddMediaItemBinding inflate(LayoutInflater layoutInflater) {
        return ChipinEditAddMediaItemBinding.inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChipinEditAddMediaItemBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ChipinEditAddMediaItemBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.item_chipin_edit_add_media, null, false, obj);
    }

    public ChipinEditAddMediaBinding getItem() {
        return this.item;
    }

    public abstract void setItem(ChipinEditAddMediaBinding chipinEditAddMediaBinding);

    public abstract void setViewModel(ChipinEditViewModel chipinEditViewModel);

    public ChipinEditViewModel getViewModel() {
        return this.viewModel;
    }
}
