/*
 * Binds the item_lockscreen_fingerprint layout to one LockScreenViewModel variable and exposes no
 * view fields, so callers reach the views through getRoot. All static factories pass that layout
 * id to ViewDataBinding and cast the result. setViewModel is abstract and must store into
 * viewModel for getViewModel to return it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.changepassword.LockScreenViewModel;

import pl.dormevia.R;

public abstract class LockscreenFingerprintItemBinding extends ViewDataBinding {
    /**
     * Returned as-is by getViewModel; null until assigned.
     */
    @Bindable public LockScreenViewModel viewModel;

    public LockscreenFingerprintItemBinding(Object bindingComponent, View root, int localFieldCount, TextView textView, TextView textView2) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable LockScreenViewModel viewModel);

    @Nullable
    public LockScreenViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LockscreenFingerprintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // value unused; null is passed on as the binding component
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes a null component on. attachToRoot decides whether root gets the new view as a
        // child.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static LockscreenFingerprintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LockscreenFingerprintItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lockscreen_fingerprint, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LockscreenFingerprintItemBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Resolves to the Object overload, inflating with no parent and no attachment.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static LockscreenFingerprintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // view itself.
        return (LockscreenFingerprintItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lockscreen_fingerprint, null, false, bindingComponent);
    }

    public static LockscreenFingerprintItemBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaults = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static LockscreenFingerprintItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must come from item_lockscreen_fingerprint for the cast to this type to hold.
        return (LockscreenFingerprintItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_lockscreen_fingerprint);
    }
}
