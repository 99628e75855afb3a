/*
 * Binding for the item_ver_step1_company layout. It exposes title and subtitle texts, five icon
 * image views and three value texts, with a VerificationCompanyStep1Binding as its one bindable
 * variable. setBinding is left to a concrete subclass, and getBinding returns the field, null
 * until assigned. Every inflate and bind overload resolves to ViewDataBinding with
 * R.layout.item_ver_step1_company, substituting DataBindingUtil's default component when none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.dormevia.R;
import pl.dormevia.model.verification.VerificationCompanyStep1Binding;

public abstract class ItemVerStep1CompanyBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView addressView;

  @NonNull
  public final AppCompatImageView amountView;

  @NonNull
  public final AppCompatImageView bankNumberView;

  @NonNull
  public final AppCompatImageView receiverView;

  @NonNull
  public final AppCompatImageView titleView;

  @NonNull
  public final TextView receiverValue;

  @NonNull
  public final TextView titleValue;

  @NonNull
  public final TextView amountValue;

  @Bindable
  public VerificationCompanyStep1Binding binding;

  /**
   * Fields are filled by argument position, not by matching names. addressView through titleView
   * take iconOne through iconFive in order, receiverValue takes labelText, titleValue takes
   * detailText and amountValue takes hintText. Reordering parameters here or at the call site
   * moves views between fields without a compile error, since most of them share a type.
   */
  public ItemVerStep1CompanyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour,
      AppCompatImageView iconFive, TextView labelText, View dividerBottom, View dividerFive,
      View dividerFour, View dividerOne, TextView dateHint, TextView dateText, TextView detailText,
      TextView doneText, TextView doneTitle, TextView hintText, TextView infoText,
      TextView stepText, TextView titleText1, TextView warningText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.addressView = iconOne;
    this.amountView = iconTwo;
    this.bankNumberView = iconThree;
    this.receiverView = iconFour;
    this.titleView = iconFive;
    this.receiverValue = labelText;
    this.titleValue = detailText;
    this.amountValue = hintText;
  }

  /**
   * The variable is called binding, so in this class getBinding returns the bound data object, not
   * a ViewDataBinding.
   */
  public abstract void setBinding(@Nullable VerificationCompanyStep1Binding binding);

  @Nullable
  public VerificationCompanyStep1Binding getBinding() {
    return binding;
  }

  @NonNull
  public static ItemVerStep1CompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attach only when root should receive the inflated view as a
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVerStep1CompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVerStep1CompanyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVerStep1CompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVerStep1CompanyBinding>inflateInternal(inflater, R.layout.item_ver_step1_company, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemVerStep1CompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVerStep1CompanyBinding>inflateInternal(inflater, R.layout.item_ver_step1_company, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemVerStep1CompanyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVerStep1CompanyBinding)bind(component, view, R.layout.item_ver_step1_company);
  }
}
