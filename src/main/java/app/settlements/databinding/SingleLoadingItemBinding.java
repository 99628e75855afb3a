/*
 * Abstract data binding for the item_loading_single layout with two bindable variables: a
 * CommonState and the id of the item the row stands for. The subclass compares the two to decide
 * whether this row shows its spinner. This class only holds the values and provides inflate and
 * bind factories for R.layout.item_loading_single, which default to DataBindingUtil's default
 * component.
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

public abstract class SingleLoadingItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    public CommonState mState;
    @Bindable
    public String mItemId;

    public SingleLoadingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SpinKitView spinKit) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Both setters are abstract; the subclass marks its own dirty bits for each variable.
     */
    public abstract void setItemId(@Nullable String itemId);
    public abstract void setState(@Nullable CommonState state);

    @Nullable
    public String getItemId() {
        return mItemId;
    }

    @Nullable
    public CommonState getState() {
        return mState;
    }

    @NonNull
    public static SingleLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SingleLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated detached, and the caller attaches the view.
        return ViewDataBinding.<SingleLoadingItemBinding>inflateInternal(inflater, R.layout.item_loading_single, null, false, component);
    }
    @NonNull
    @Deprecated
    public static SingleLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<SingleLoadingItemBinding>inflateInternal(inflater, R.layout.item_loading_single, root, attachToRoot, component);
    }
    @NonNull
    public static SingleLoadingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SingleLoadingItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only for a view inflated from item_loading_single.
        return (SingleLoadingItemBinding)bind(component, view, R.layout.item_loading_single);
    }
}
