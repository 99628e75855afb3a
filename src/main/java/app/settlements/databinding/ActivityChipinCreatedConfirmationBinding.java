/*
 * Binds the chip-in confirmation screen layout to its view model and exposes the shared toolbar as
 * a nested binding. The static factories pass R.layout.activity_chipin_created_confirmation to
 * ViewDataBinding's inflate and bind paths. The overloads without a component use
 * DataBindingUtil's default component. A concrete subclass implements setViewModel, and
 * getViewModel returns the stored mViewModel.
 */
package app.settlements.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.layout.ItemToolbarBinding;
import app.settlements.factory.noargsa.ChipinCreatedConfirmationViewModel;
import pl.dormevia.R;

public abstract class ActivityChipinCreatedConfirmationBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel assigns it; the same view model type is also bound into
   * each participant row binding.
   */
  @Bindable
  public ChipinCreatedConfirmationViewModel mViewModel;

  @NonNull
  public final ItemToolbarBinding toolbarBinding;

  public ActivityChipinCreatedConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView presetDescription, ItemToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    // The toolbar becomes a contained binding so it follows this binding's rebinds.
    setContainedBinding(this.toolbarBinding);
  }

  @Deprecated
  @NonNull
  public static ActivityChipinCreatedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view stays detached.
    return ViewDataBinding.<ActivityChipinCreatedConfirmationBinding>inflateInternal(inflater, R.layout.activity_chipin_created_confirmation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChipinCreatedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so no parent layout parameters apply.
    return ViewDataBinding.<ActivityChipinCreatedConfirmationBinding>inflateInternal(inflater, R.layout.activity_chipin_created_confirmation, null, false, component);
  }

  @Deprecated
  @Nullable
  public static ActivityChipinCreatedConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing view of this layout, cast to this type; it may be null,
    // as annotated.
    return (ActivityChipinCreatedConfirmationBinding)bind(component, view, R.layout.activity_chipin_created_confirmation);
  }

  @NonNull
  public static ActivityChipinCreatedConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChipinCreatedConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached through the two-argument overload, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static ActivityChipinCreatedConfirmationBinding bind(@NonNull View view) {
    // Binds an existing view with the default component; the view must belong to this layout for
    // the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable ChipinCreatedConfirmationViewModel viewModel);

  @Nullable
  public ChipinCreatedConfirmationViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }
}
