/*
 * Abstract binding for the activity_withdraw_form layout, exposing its inputs, checkboxes,
 * spinner, submit button and scroll view along with two included bindings, a LoadingItemBinding
 * and a ToolbarOldBinding. The constructor stores the views and registers both included bindings
 * as contained bindings so that their rebind requests pass through this one. The bindable
 * WithdrawalViewModel is set through an abstract setter and read back by getViewModel; instances
 * come from the static inflate and bind factories.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.withdrawal.WithdrawalViewModel;
import pl.dormevia.R;

public abstract class WithdrawFormBinding extends ViewDataBinding {

  @NonNull public final EditText amountInput;
  
  @NonNull public final CheckBox agreementCheckBox;
  
  @NonNull public final EditText codeInput;
  
  /**
   * Holds the LoadingItemBinding that the constructor receives under the parameter name
   * headerBinding.
   */
  @NonNull public final LoadingItemBinding loadMore;
  
  @NonNull public final Spinner donationSpinner;
  
  @NonNull public final Button submitButton;
  
  /**
   * Holds the ToolbarOldBinding argument, which is different from the constructor parameter of the
   * same name.
   */
  @NonNull public final ToolbarOldBinding headerBinding;
  
  @NonNull public final ScrollView scrollView;
  
  @NonNull public final CheckBox termsCheckBox;
  
  @NonNull public final LinearLayout rootLayout;
  
  @Bindable public WithdrawalViewModel mViewModel;

  /**
   * Argument names and field names do not line up for the included bindings, so match the
   * arguments by type and position when calling.
   */
  public WithdrawFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, EditText amountInput, CheckBox agreementCheckBox,
      EditText codeInput, Button submitButton, LoadingItemBinding headerBinding,
      Spinner donationSpinner, ScrollView scrollView, ToolbarOldBinding toolbarOldBinding,
      CheckBox termsCheckBox, LinearLayout mboundView01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.amountInput = amountInput;
    this.agreementCheckBox = agreementCheckBox;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.loadMore = headerBinding;
    // Marks this binding as the container of the included one, so its rebind requests go through
    // this binding rather than being scheduled on their own.
    setContainedBinding(this.loadMore);
    this.donationSpinner = donationSpinner;
    this.scrollView = scrollView;
    this.headerBinding = toolbarOldBinding;
    setContainedBinding(this.headerBinding);
    this.termsCheckBox = termsCheckBox;
  }

  /**
   * Abstract; the implementing class stores the model in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable WithdrawalViewModel viewModel);
  public WithdrawalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WithdrawFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WithdrawFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Root and attachToRoot have the LayoutInflater.inflate meaning; the layout id is fixed to
    // activity_withdraw_form.
    return ViewDataBinding.<WithdrawFormBinding>inflateInternal(inflater, R.layout.activity_withdraw_form, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static WithdrawFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static WithdrawFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<WithdrawFormBinding>inflateInternal(inflater, R.layout.activity_withdraw_form, null, false, bindingComponent);
  }
  public static WithdrawFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static WithdrawFormBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated activity_withdraw_form layout, as that id is used
    // for binding.
    return (WithdrawFormBinding)bind(bindingComponent, view, R.layout.activity_withdraw_form);
  }
}
