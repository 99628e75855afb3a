/*
 * Holds the views of a payment list row (item_payment) and two bindable inputs: a
 * PaymentItemBinding kept in the item field and a PaymentListViewModel. Subclasses implement
 * setBinding and setViewModel, and getBinding and getViewModel return the fields directly. The
 * static inflate and bind overloads resolve that layout through ViewDataBinding and cast the
 * result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.paymentlist.PaymentListViewModel;
import com.rm.rmswitch.RMSwitch;

import pl.dormevia.R;
import pl.dormevia.model.paymentlist.PaymentItemBinding;

public abstract class PaymentItemBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView awardImage;

  @NonNull
  public final ConstraintLayout colorView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView awardLabel;

  @NonNull
  public final RMSwitch enabledSwitch;

  @NonNull
  public final TextView awardTitle;

  @Bindable
  public PaymentItemBinding item;

  @Bindable
  public PaymentListViewModel viewModel;

  /**
   * colorView is filled from the ConstraintLayout argument root; the RelativeLayout arguments icon
   * and itemRoot are not stored.
   */
  public PaymentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, TextView titleText, TextView subtitleText, RelativeLayout icon,
      RelativeLayout itemRoot, RMSwitch paymentSwitch, ConstraintLayout root, TextView amountText,
      TextView dateText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are filled from differently named arguments: iconView to awardImage, titleText to
    // awardLabel, subtitleText to awardTitle, paymentSwitch to enabledSwitch, dateText to
    // emailText and statusText to nameText. A new view must be added to both the parameter list
    // and this mapping.
    this.awardImage = iconView;
    this.awardLabel = titleText;
    this.awardTitle = subtitleText;
    this.enabledSwitch = paymentSwitch;
    this.colorView = root;
    this.amountText = amountText;
    this.emailText = dateText;
    this.nameText = statusText;
  }

  public abstract void setBinding(@Nullable PaymentItemBinding binding);

  @Nullable
  public PaymentItemBinding getBinding() {
    // Reads the item field, the one marked @Bindable for the row data.
    return item;
  }

  public abstract void setViewModel(@Nullable PaymentListViewModel viewModel);

  @Nullable
  public PaymentListViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PaymentItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The three-argument and one-argument forms forward a null component to their deprecated
    // counterparts.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static PaymentItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root supplies only layout parameters and the caller adds the row.
    return (PaymentItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_payment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PaymentItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PaymentItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the row gets no parent-derived layout parameters until it is
    // added.
    return (PaymentItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_payment, null, false, bindingComponent);
  }

  public static PaymentItemBindingBase bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PaymentItemBindingBase bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from item_payment with a matching binding class, or the cast throws.
    return (PaymentItemBindingBase)bind(bindingComponent, view, R.layout.item_payment);
  }
}
