/*
 * Binds the activity_lockscreen screen to a LockScreenViewModel. The root RelativeLayout holds a
 * ViewFlipper and four included layouts: a fingerprint header, a password item, a PIN view and the
 * old toolbar. Each included layout arrives as its own binding and is registered as a child of
 * this one, so its rebind requests go through this parent. The static factories inflate or bind
 * R.layout.activity_lockscreen and fall back to DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.changepassword.LockScreenViewModel;
import pl.dormevia.R;

public abstract class LockscreenBinding extends ViewDataBinding {
    /**
     * Registers each contained binding immediately after storing it; all four go through
     * setContainedBinding, while the ViewFlipper and root are plain views and need no
     * registration.
     */
    public LockscreenBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout root, LockscreenFingerprintItemBinding headerView, ItemLockscreenPasswordBinding newPassword, PinBindingBase passwordSummary, ToolbarOldBinding toolbar, ViewFlipper viewFlipper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.headerView = headerView;
        setContainedBinding(this.headerView);
        this.newPassword = newPassword;
        setContainedBinding(this.newPassword);
        this.passwordSummary = passwordSummary;
        setContainedBinding(this.passwordSummary);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.viewFlipper = viewFlipper;
    }
    public final RelativeLayout root;
    public final LockscreenFingerprintItemBinding headerView;
    public final ItemLockscreenPasswordBinding newPassword;
    /**
     * Typed as PinBindingBase, so callers use only what that base type exposes for the
     * passwordSummary include.
     */
    public final PinBindingBase passwordSummary;
    public final ToolbarOldBinding toolbar;
    /**
     * Holds the screen's alternative pages; only the page at its displayed index is visible at a
     * time.
     */
    public final ViewFlipper viewFlipper;
    @Bindable
    public LockScreenViewModel mViewModel;
    public abstract void setViewModel(@Nullable LockScreenViewModel viewModel);
    @Nullable
    public LockScreenViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With a null root the inflated screen is returned unattached regardless of attachToRoot.
     */
    public static LockscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LockscreenBinding>inflateInternal(inflater, R.layout.activity_lockscreen, root, attachToRoot, component);
    }
    public static LockscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LockscreenBinding>inflateInternal(inflater, R.layout.activity_lockscreen, null, false, component);
    }
    /**
     * Works only on a view inflated from activity_lockscreen, which is the layout id passed to
     * bind.
     */
    public static LockscreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LockscreenBinding bind(@NonNull View view, @Nullable Object component) {
        return (LockscreenBinding)bind(component, view, R.layout.activity_lockscreen);
    }
}
