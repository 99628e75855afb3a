/*
 * Holds typed references to the views of the add-expense screen and the view model bound to it,
 * and offers static factories that inflate that layout or attach to an existing view of it. Every
 * factory ends in ViewDataBinding with R.layout.activity_add_expense, and the overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones. A concrete
 * subclass implements setViewModel, and getViewModel returns what is held in mViewModel.
 */
package app.settlements.databinding;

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

import app.binding.layout.ItemToolbarBinding;
import pl.dormevia.R;
import pl.dormevia.core.widget.DormeviaEditText;
import pl.dormevia.settlements.feature.addexpense.AddExpenseViewModel;

public abstract class ActivityAddExpenseBinding extends ViewDataBinding {
  @NonNull
  public final DormeviaEditText amountInput;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * Written by a subclass's setViewModel and returned unchanged by getViewModel; it stays null
   * until a view model is set.
   */
  @Bindable
  public AddExpenseViewModel mViewModel;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order: hintText comes after iconRight, and
   * titleText comes before summaryText. Swapping two views of the same type would still compile
   * but would wire the wrong fields.
   */
  public ActivityAddExpenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DormeviaEditText amountInput, TextView captionText, TextView footerText, AppCompatImageView iconClose,
      AppCompatImageView iconLeft, AppCompatImageView iconRight, TextView hintText, TextView subtitleText,
      ItemToolbarBinding toolbarBinding, TextView titleText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput;
    this.captionText = captionText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.iconClose = iconClose;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.subtitleText = subtitleText;
    this.toolbarBinding = toolbarBinding;
    // The toolbar becomes a contained binding so it is bound and rebound together with this one.
    setContainedBinding(this.toolbarBinding);
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Deprecated
  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view takes root's layout parameters but is not added to it;
    // the binding is returned in both cases.
    return ViewDataBinding.<ActivityAddExpenseBinding>inflateInternal(inflater, R.layout.activity_add_expense, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created without parent layout parameters and stays
    // detached.
    return ViewDataBinding.<ActivityAddExpenseBinding>inflateInternal(inflater, R.layout.activity_add_expense, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ActivityAddExpenseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library finds or creates for a view of this layout; as annotated, the
    // result may be null.
    return (ActivityAddExpenseBinding)bind(component, view, R.layout.activity_add_expense);
  }

  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, but uses the app-wide default component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, through the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ActivityAddExpenseBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the result may be null, as with the
    // overload it calls.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable AddExpenseViewModel viewModel);

  @Nullable
  public AddExpenseViewModel getViewModel() {
    // Returns null before any view model has been set.
    return mViewModel;
  }
}
