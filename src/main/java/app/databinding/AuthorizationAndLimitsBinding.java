/*
 * Binds the activity_authorization_and_limits screen to an AuthorizationLimitsViewModel and
 * exposes its views as public final fields. The constructor stores several views under names that
 * differ from their parameter names. For example, authorizationLabel becomes addNumberLabel,
 * mainSwitch becomes smsSwitch and spinnerLimitTime becomes notificationSpinner, so callers must
 * use the field names. Two included layouts, the loading item and the old toolbar, come in as
 * their own bindings and are registered as children of this one. The static factories inflate or
 * bind R.layout.activity_authorization_and_limits and fall back to DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.rm.rmswitch.RMSwitch;

import app.authorization.AuthorizationLimitsViewModel;
import pl.dormevia.R;

public abstract class AuthorizationAndLimitsBinding extends ViewDataBinding {
    /**
     * Each included binding is passed to setContainedBinding right after its field is assigned.
     * That links the child to this parent, so a rebind the child requests is routed through this
     * binding rather than run on its own.
     */
    public AuthorizationAndLimitsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView authorizationLabel, TextView authorizationLimitLabel, Guideline lineVertical, LoadingItemBinding loadingLayout, RMSwitch mainSwitch, View mainSwitchSeparatorTop, View mainSwitchSeparatorBottom, AppCompatSpinner spinnerAuthorization, AppCompatSpinner spinnerLimitTime, TabLayout tabLayout, TextView title, ToolbarOldBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNumberLabel = authorizationLabel;
        this.addPhoneButton = authorizationLimitLabel;
        this.loadingInclude = loadingLayout;
        setContainedBinding(this.loadingInclude);
        this.smsSwitch = mainSwitch;
        this.topDivider = mainSwitchSeparatorTop;
        this.bottomDivider = mainSwitchSeparatorBottom;
        this.dailySpinner = spinnerAuthorization;
        this.notificationSpinner = spinnerLimitTime;
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarLayout;
        setContainedBinding(this.toolbarBinding);
    }
    public final TextView addNumberLabel;
    public final TextView addPhoneButton;
    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel; it stays null
     * until a view model is assigned.
     */
    @Bindable
    public AuthorizationLimitsViewModel mViewModel;
    public final LoadingItemBinding loadingInclude;
    /**
     * The switch comes from the mainSwitch parameter; the two divider fields below come from the
     * separators drawn above and below that switch.
     */
    public final RMSwitch smsSwitch;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * Two spinners that come from spinnerAuthorization and spinnerLimitTime, in that order.
     */
    public final AppCompatSpinner dailySpinner;
    public final AppCompatSpinner notificationSpinner;
    public final TabLayout tabLayout;
    public final ToolbarOldBinding toolbarBinding;
    public abstract void setViewModel(@Nullable AuthorizationLimitsViewModel viewModel);
    @Nullable
    public AuthorizationLimitsViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates to the four-argument overload with the default component; with a null root,
     * attachToRoot has no effect.
     */
    public static AuthorizationAndLimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AuthorizationAndLimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AuthorizationAndLimitsBinding>inflateInternal(inflater, R.layout.activity_authorization_and_limits, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root view must be attached by the caller.
     */
    public static AuthorizationAndLimitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AuthorizationAndLimitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AuthorizationAndLimitsBinding>inflateInternal(inflater, R.layout.activity_authorization_and_limits, null, false, component);
    }
    /**
     * The cast holds only for a view inflated from activity_authorization_and_limits.
     */
    public static AuthorizationAndLimitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AuthorizationAndLimitsBinding bind(@NonNull View view, @Nullable Object component) {
        return (AuthorizationAndLimitsBinding)bind(component, view, R.layout.activity_authorization_and_limits);
    }
}
