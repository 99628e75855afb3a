/*
 * Binds the item_action layout, whose root is a LinearLayout, to an ActionItemBinding item and a
 * ChipinViewModel. Every static inflate and bind factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.item_action, using DataBindingUtil's default component when none is
 * passed. The item and view model live in the @Bindable fields mItem and mViewModel. The getters
 * return those fields as they are, and the abstract setters are left to a subclass, which stores
 * the value and schedules a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.model.chipin.ActionItemBinding;

public abstract class ActionItemLayoutBinding extends ViewDataBinding {
    public ActionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }
    public final LinearLayout root;
    /**
     * Null until setItem runs, so a layout expression or caller reading getItem before then gets
     * null.
     */
    @Bindable
    public ActionItemBinding mItem;
    @Bindable
    public ChipinViewModel mViewModel;
    public abstract void setItem(@Nullable ActionItemBinding item);
    @Nullable
    public ActionItemBinding getItem() {
        return mItem;
    }
    public abstract void setViewModel(@Nullable ChipinViewModel viewModel);
    @Nullable
    public ChipinViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * When root is null, LayoutInflater ignores attachToRoot and returns an unattached view; a
     * non-null root also supplies layout params to the inflated LinearLayout.
     */
    public static ActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActionItemLayoutBinding>inflateInternal(inflater, R.layout.item_action, root, attachToRoot, component);
    }
    /**
     * Passes a null parent and false, so the caller must add getRoot() to a view hierarchy itself.
     */
    public static ActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActionItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActionItemLayoutBinding>inflateInternal(inflater, R.layout.item_action, null, false, component);
    }
    /**
     * Wraps a view that was already inflated; the cast succeeds only if the view came from
     * item_action, the layout id passed to bind.
     */
    public static ActionItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActionItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActionItemLayoutBinding)bind(component, view, R.layout.item_action);
    }
}
