/*
 * Binds the load-more list item layout, item_load_more, and exposes no view fields of its own. The
 * constructor accepts the spinner view and passes only the component, root and field count to the
 * library base class. The inflate and bind overloads all resolve to item_load_more, and the short
 * forms supply the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import pl.dormevia.R;

public abstract class LoadMoreItemBinding2 extends ViewDataBinding {

    /**
     * Callers reach the layout through the binding's root view, because the spinner argument is
     * not stored.
     */
    public LoadMoreItemBinding2(Object bindingComponent, View root, int localFieldCount
            , SpinKitView loadingView
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static LoadMoreItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoadMoreItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoadMoreItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the view, for
        // example in a list row.
        return ViewDataBinding.<LoadMoreItemBinding2>inflateInternal(inflater, R.layout.item_load_more, null, false, component);
    }

    @NonNull
    @Deprecated
    public static LoadMoreItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoadMoreItemBinding2>inflateInternal(inflater, R.layout.item_load_more, root, attachToRoot, component);
    }

    /**
     * For a view already inflated from item_load_more. The cast relies on the library returning
     * this type for that layout.
     */
    public static LoadMoreItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadMoreItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (LoadMoreItemBinding2) bind(component, view, R.layout.item_load_more);
    }
}
