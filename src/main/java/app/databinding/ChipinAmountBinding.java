/*
 * Abstract data-binding base for the item_chipin_item_loading_dormevia layout; a concrete subclass
 * applies the bindable model through setBinding. Static inflate and bind methods create the
 * binding or attach it to an existing view. The shorter overloads fill in DataBindingUtil's
 * default component, and the longer ones cast the result of ViewDataBinding's inflate or bind
 * call.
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

import com.github.ybq.android.spinkit.SpinKitView;

import pl.dormevia.R;
import pl.dormevia.model.ChipinItemBinding;

/**
 * Base binding for item_chipin_item_loading_dormevia. It has no view fields, only the bindable
 * ChipinItemBinding.
 */
public abstract class ChipinAmountBinding extends ViewDataBinding {

    /**
     * Starts null; getBinding returns it as stored.
     */
    @Bindable
    public ChipinItemBinding mBinding;

    public ChipinAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  SpinKitView loadingView
    ) {
        // Only the binding component, the root and the count of observed fields reach the
        // superclass.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBinding(@Nullable ChipinItemBinding binding);

    @Nullable
    public ChipinItemBinding getBinding() {
        return mBinding;
    }

    @NonNull
    public static ChipinAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChipinAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the binding created for this layout does not
        // extend this class.
        return (ChipinAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chipin_item_loading_dormevia, root, attachToRoot, component);
    }

    @NonNull
    public static ChipinAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChipinAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is returned unattached and
        // receives no layout params from a parent.
        return (ChipinAmountBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_chipin_item_loading_dormevia, null, false, component);
    }

    public static ChipinAmountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param view
     * The view to bind to
     * @return
     * A new binding object bound to the layout
     */
    @Nullable
    @Deprecated
    public static ChipinAmountBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view of this layout; the same cast rule as inflate
        // applies.
        return (ChipinAmountBinding)ViewDataBinding.bind(component, view, R.layout.item_chipin_item_loading_dormevia);
    }
}
