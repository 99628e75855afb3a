/*
 * Binds the activity_withdraw_remind screen to a WithdrawalViewModel and exposes its amount input,
 * checkbox, confirm button, spinner and toolbar as public final fields. The constructor stores
 * views under names unlike their parameters. editTextAmount becomes amountInput, withdrawalCheck
 * becomes agreeCheckBox, withdrawalConfirm becomes donateButton and withdrawalConfirmSpinner
 * becomes donationSpinner. The old toolbar include is registered as a contained binding so its
 * rebinds go through this parent. The static factories inflate or bind
 * R.layout.activity_withdraw_remind, using DataBindingUtil's default component when none is
 * passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import e.a.a.withdraw.WithdrawalViewModel;
import pl.dormevia.R;

public abstract class WithdrawRemindBinding extends ViewDataBinding {
    public WithdrawRemindBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout content, EditText editTextAmount, CheckBox withdrawalCheck, Button withdrawalConfirm, AppCompatSpinner withdrawalConfirmSpinner, ToolbarOldBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each stored view keeps the parameter's object but under the field name on its left, so
        // code looking up, say, the confirm button must use donateButton.
        this.amountInput = editTextAmount;
        this.agreeCheckBox = withdrawalCheck;
        this.donateButton = withdrawalConfirm;
        this.donationSpinner = withdrawalConfirmSpinner;
        this.toolbarBinding = toolbarLayout;
        // Registering the toolbar binding as a child routes its rebind requests through this
        // binding.
        setContainedBinding(this.toolbarBinding);
    }
    public final EditText amountInput;
    /**
     * Null until the subclass's setViewModel stores a value; getViewModel returns it unchanged.
     */
    @Bindable
    public WithdrawalViewModel mViewModel;
    public final CheckBox agreeCheckBox;
    public final Button donateButton;
    public final AppCompatSpinner donationSpinner;
    public final ToolbarOldBinding toolbarBinding;
    public abstract void setViewModel(@Nullable WithdrawalViewModel viewModel);
    @Nullable
    public WithdrawalViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * With a null root, attachToRoot is ignored and the inflated screen is returned detached.
     */
    public static WithdrawRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WithdrawRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WithdrawRemindBinding>inflateInternal(inflater, R.layout.activity_withdraw_remind, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must attach getRoot() itself.
     */
    public static WithdrawRemindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WithdrawRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<WithdrawRemindBinding>inflateInternal(inflater, R.layout.activity_withdraw_remind, null, false, component);
    }
    /**
     * The cast requires a view inflated from activity_withdraw_remind.
     */
    public static WithdrawRemindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WithdrawRemindBinding bind(@NonNull View view, @Nullable Object component) {
        return (WithdrawRemindBinding)bind(component, view, R.layout.activity_withdraw_remind);
    }
}
