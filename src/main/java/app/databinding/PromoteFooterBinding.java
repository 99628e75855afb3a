/*
 * Binds the item_promote_footer layout to a PromoListViewModel; the layout exposes no views as
 * fields, so all of its state flows through the @Bindable view model field. The static factories
 * inflate or bind R.layout.item_promote_footer, using DataBindingUtil's default component when
 * none is supplied. The abstract setViewModel is implemented by a subclass that stores the model
 * and schedules a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.promote.items.PromoListViewModel;
import pl.dormevia.R;

public abstract class PromoteFooterBinding extends ViewDataBinding {
    public PromoteFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    @Bindable
    public PromoListViewModel mViewModel;
    public abstract void setViewModel(@Nullable PromoListViewModel viewModel);
    @Nullable
    public PromoListViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * When root is null, attachToRoot has no effect and the footer is returned detached.
     */
    public static PromoteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PromoteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PromoteFooterBinding>inflateInternal(inflater, R.layout.item_promote_footer, root, attachToRoot, component);
    }
    /**
     * Inflates unattached with no parent, leaving placement to the caller, such as a list adapter.
     */
    public static PromoteFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PromoteFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PromoteFooterBinding>inflateInternal(inflater, R.layout.item_promote_footer, null, false, component);
    }
    /**
     * The cast requires a view inflated from item_promote_footer.
     */
    public static PromoteFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PromoteFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (PromoteFooterBinding)bind(component, view, R.layout.item_promote_footer);
    }
}
