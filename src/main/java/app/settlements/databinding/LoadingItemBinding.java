/*
 * Abstract data binding for the item_loading layout that holds a bindable CommonState and offers
 * static factories. The inflate overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one, and those inflate R.layout.item_loading through
 * inflateInternal. bind casts the binding the library returns for an existing view of that layout.
 * A concrete subclass supplies setState and the work of pushing the state into views.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import pl.dormevia.R;
import pl.dormevia.core.base.CommonState;

public abstract class LoadingItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    public CommonState mState;

    public LoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SpinKitView spinKit) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setState(@Nullable CommonState state);

    @Nullable
    public CommonState getState() {
        return mState;
    }

    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is returned detached; the
        // caller adds it to a hierarchy.
        return ViewDataBinding.<LoadingItemBinding>inflateInternal(inflater, R.layout.item_loading, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<LoadingItemBinding>inflateInternal(inflater, R.layout.item_loading, root, attachToRoot, component);
    }
    @NonNull
    public static LoadingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoadingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_loading, so that the library
        // returns a LoadingItemBinding.
        return (LoadingItemBinding)bind(component, view, R.layout.item_loading);
    }
}
