/*
 * Gives typed access to the withdraw fragment layout: the inflate and bind overloads go through
 * ViewDataBinding with R.layout.fragment_withdraw, and the constructor keeps the root layout, the
 * withdraw button, the agree check box, the payment-method list, the amount and fee texts and one
 * nested loading binding. The WithdrawViewModel is kept in a field named viewModel, not
 * mViewModel, and is written through setViewModel and read by getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import e.a.a.withdraw.WithdrawViewModel;
import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaRecyclerView;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button withdrawButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LoadingItemBinding includedBinding;

  @NonNull
  public final DormeviaRecyclerView paymentMethodsList;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  /**
   * Null until setViewModel stores a model; the field shares its name with the setter's parameter,
   * so inside a subclass setter it must be reached as this.viewModel.
   */
  @Bindable
  public WithdrawViewModel viewModel;

  public FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleText, Button withdrawButton, CheckBox agreeCheckBox,
      ImageView closeButton, LoadingItemBinding includedBinding,
      DormeviaRecyclerView paymentMethodsList, TextView amountText, TextView subtitleText,
      TextView methodsLabel, TextView feeText, LinearLayout headerLayout) {
    // Only includedBinding is registered with setContainedBinding; the other arguments are plain
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.withdrawButton = withdrawButton;
    this.agreeCheckBox = agreeCheckBox;
    this.includedBinding = includedBinding;
    setContainedBinding(this.includedBinding);
    this.paymentMethodsList = paymentMethodsList;
    this.amountText = amountText;
    this.feeText = feeText;
  }

  public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

  @Nullable
  public WithdrawViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Passes a null component on to the four-argument overload; root receives the view only when it
   * is non-null and attachToRoot is true.
   */
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Uses the deprecated bind overload with a null component.
   */
  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is returned unattached.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWithdrawBinding)bind(component, view, R.layout.fragment_withdraw);
  }
}
