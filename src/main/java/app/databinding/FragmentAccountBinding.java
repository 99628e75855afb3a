/*
 * Holds the account screen views (fragment_account) and a bindable ProductSwitchViewModel, which
 * subclasses apply through setViewModel. The constructor receives the inflated views and keeps a
 * subset of them as public final fields. The static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind for that layout and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import home.ProductSwitchViewModel;
import pl.dormevia.R;

public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerA;

  @NonNull
  public final LinearLayout containerB;

  @NonNull
  public final LinearLayout containerC;

  @NonNull
  public final LinearLayout containerG;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final AppCompatImageView iconH;

  @NonNull
  public final AppCompatImageView iconI;

  @NonNull
  public final AppCompatImageView iconJ;

  @NonNull
  public final AppCompatImageView iconK;

  @NonNull
  public final AppCompatImageView iconL;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ProductSwitchViewModel viewModel;

  public FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerA, LinearLayout containerB, LinearLayout containerC,
      LinearLayout containerG, LinearLayout rootContainer, AppCompatImageView iconH,
      AppCompatImageView iconI, AppCompatImageView iconJ, AppCompatImageView iconK,
      AppCompatImageView iconL, AppCompatTextView secondText, TextView titleText,
      AppCompatTextView valueText, AppCompatTextView valueText1, AppCompatTextView valueText2,
      AppCompatTextView valueText3) {
    // Only the five LinearLayouts, the five icons and titleText are stored. The five
    // AppCompatTextView arguments are not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerA = containerA;
    this.containerB = containerB;
    this.containerC = containerC;
    this.containerG = containerG;
    this.rootContainer = rootContainer;
    this.iconH = iconH;
    this.iconI = iconI;
    this.iconJ = iconJ;
    this.iconK = iconK;
    this.iconL = iconL;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable ProductSwitchViewModel viewModel);

  /**
   * Returns the viewModel field directly, which is null until something assigns it.
   */
  @Nullable
  public ProductSwitchViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The three-argument and one-argument forms both pass a null component to their deprecated
    // counterparts.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated root to the given parent; false uses the parent only for
    // layout parameters.
    return (FragmentAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes no parent and does not attach, so the caller must place the returned root itself.
    return (FragmentAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account, null, false, bindingComponent);
  }

  public static FragmentAccountBinding bind(@NonNull View view) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the binding found for an existing view. The layout must be backed by a subclass of
    // this type, or the cast throws.
    return (FragmentAccountBinding)bind(bindingComponent, view, R.layout.fragment_account);
  }
}
