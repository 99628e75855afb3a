/*
 * Binds the item_donation_drop layout, which exposes no views as fields, to two values: a plain
 * String and an ObservableField of String. Both are @Bindable fields whose getters return them
 * directly, while the abstract setters are implemented by a subclass. The static factories inflate
 * or bind R.layout.item_donation_drop and use DataBindingUtil's default component when none is
 * passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;

public abstract class DonationDropBinding extends ViewDataBinding {
    public DonationDropBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * A plain String, so a new value reaches the layout only through setBinding, not by changing
     * the string in place.
     */
    @Bindable
    public String mBinding;
    /**
     * Because this is an ObservableField, the holder can change the selected value with set()
     * while the same instance stays bound. Swapping in a different instance needs setSelectedItem.
     */
    @Bindable
    public ObservableField<String> mSelectedItem;
    public abstract void setBinding(@Nullable String binding);
    @Nullable
    public String getBinding() {
        return mBinding;
    }
    public abstract void setSelectedItem(@Nullable ObservableField<String> selectedItem);
    @Nullable
    public ObservableField<String> getSelectedItem() {
        return mSelectedItem;
    }
    /**
     * Delegates with the default component; attachToRoot is ignored when root is null.
     */
    public static DonationDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DonationDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DonationDropBinding>inflateInternal(inflater, R.layout.item_donation_drop, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and unattached, as suits a dropdown row that an adapter places
     * itself.
     */
    public static DonationDropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DonationDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DonationDropBinding>inflateInternal(inflater, R.layout.item_donation_drop, null, false, component);
    }
    /**
     * The cast requires a view inflated from item_donation_drop.
     */
    public static DonationDropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DonationDropBinding bind(@NonNull View view, @Nullable Object component) {
        return (DonationDropBinding)bind(component, view, R.layout.item_donation_drop);
    }
}
