/*
 * Holds the views and bindable variables of the item_chipin_footer layout: one Button, a
 * ChipinFooterBinding model and an ItemClickHandler. Every static inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and casts the
 * result to this type. The abstract setters are left to the subclass that the library builds for
 * the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.base.ItemClickHandler;

import pl.dormevia.R;
import pl.dormevia.model.ChipinFooterBinding;

public abstract class ChipinFooterItemBinding extends ViewDataBinding {
    @Bindable public ChipinFooterBinding mItemChipinsFooter;
    @Bindable public ItemClickHandler mChipinClickListener;
    /**
     * Set once by the constructor from the caller's view and final afterwards.
     */
    public final Button footerButton;

    public ChipinFooterItemBinding(Object bindingComponent, View root, int localFieldCount, Button footerButton) {
        super(bindingComponent, root, localFieldCount);
        this.footerButton = footerButton;
    }

    /**
     * Abstract. getItemChipinsFooter only reads mItemChipinsFooter, so an implementation must
     * store the value there for the getter to see it.
     */
    public abstract void setItemChipinsFooter(@Nullable ChipinFooterBinding itemChipinsFooter);

    @Nullable
    public ChipinFooterBinding getItemChipinsFooter() {
        return mItemChipinsFooter;
    }

    public abstract void setChipinClickListener(@Nullable ItemClickHandler ChipinClickListener);

    @Nullable
    public ItemClickHandler getChipinClickListener() {
        return mChipinClickListener;
    }

    /**
     * Delegates with a null component. LayoutInflater adds the new view to root only when
     * attachToRoot is true.
     */
    public static ChipinFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // value unused; null is passed on as the binding component
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ChipinFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal building the binding class mapped to
        // item_chipin_footer.
        return (ChipinFooterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chipin_footer, root, attachToRoot, bindingComponent);
    }

    public static ChipinFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument Object overload, so the layout is inflated with no parent
        // and is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ChipinFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ChipinFooterItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chipin_footer, null, false, bindingComponent);
    }

    public static ChipinFooterItemBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ChipinFooterItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated item_chipin_footer for the cast to this type to
        // hold.
        return (ChipinFooterItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_chipin_footer);
    }
}
